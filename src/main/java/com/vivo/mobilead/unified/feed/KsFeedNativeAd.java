/*
 * Wraps a KsAdSDK feed ad as a native express ad. loadAd and loadWithAdModel both go through
 * loadFeedAd, which builds a KsScene from the numeric position id, optionally attaches a bid
 * response, and asks the SDK load manager for a feed ad. The load callback keeps the first usable
 * ad in feedAd and reports success or failure through reportResult and WebReporter. renderAd needs
 * a loaded ad: it sets video playback, attaches the interaction listener and wraps the SDK view in
 * a FeedViewRenderer stored in expressView. The listener then forwards click, show and dislike
 * events to the caller and reports them.
 */
package com.vivo.mobilead.unified.feed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdReport.AdTemplate;
import com.vivo.mobilead.parser.DirectSession;
import com.vivo.mobilead.unified.base.AdParams;
import androidx.annotation.Nullable;
import com.vivo.mobilead.unified.base.text.StringTable;
import com.vivo.mobilead.unified.base.view.express.FeedViewRenderer;
import com.vivo.mobilead.unified.nativead.NativeAdBase;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.util.DeviceUtils;
import com.vivo.mobilead.util.NetworkUtils;
import com.vivo.mobilead.util.ResultInfo;
import com.vivo.mobilead.util.WebReporter;
import codec.StringDecoder;
import app.crypto.ByteStringDecrypter;

import java.util.List;

public class KsFeedNativeAd extends NativeAdBase {

    /**
     * Set only in onFeedAdLoad, and only when the first ad yields a non-null feed view; while it
     * is null, renderAd does nothing.
     */
    private KsFeedAd feedAd;

    public KsFeedNativeAd(Context context, AdParams adParams){
        super(context, adParams);
    }

    @Override
    public int getPrice() {
        // bidFlag is true only after loadWithAdModel, so a plain loadAd always yields -3003 here
        // instead of the base price.
        if (!bidFlag) {
            return -3003;
        }
        return super.getPrice();
    }

    @Override
    public void loadAd() {
        // A null bid makes loadFeedAd build the scene without a bid response.
        loadFeedAd(null);
    }

    @Override
    public void loadWithAdModel(AdModel adModel, long price) {
        // A missing model or bid info is reported as failure 402130 and nothing is loaded; bidFlag
        // and adModel keep their earlier values.
        if (adModel == null || adModel.getBidInfo() == null) {
            reportResult(new ResultInfo()
                    .setMessage(ByteStringDecrypter.decryptToString(new byte[]{}, 129))
                    .setCode(402130)
                    .setSuccess(false)
                    .setAdType(DirectSession.current.type));
            return;
        }

        try {
            // bidFlag is set before loading so every report in loadFeedAd and its callbacks
            // carries it; it stays true even if the code below throws.
            bidFlag = true;
            this.adModel = adModel;
            loadFeedAd(adModel.getBidInfo().getBidResponse());
        } catch (Exception e) {
            reportResult(new ResultInfo()
                    .setMessage(ByteStringDecrypter.decryptToString(new byte[]{}, 229))
                    .setCode(402130)
                    .setSuccess(false)
                    .setAdType(DirectSession.current.type));
        }
    }

    @Override
    public void renderAd() {
        if (feedAd == null)
            return;

        View view = feedAd.getFeedView(context);
        // getFeedView may return null, in which case no playback config or listener is set and
        // expressView is left unchanged.
        if (view == null) {
            return;
        }

        // policy 0 depends on the current network type, policy 1 always plays
        int policy = adParams.getVideoPolicy();
        // Traced: policy 0 with network type 100 gives true, policy 0 with any other type gives
        // false, policy 1 gives true, and any other policy value leaves false.
        boolean autoPlay = false;
        if (policy == 0) {
            int currentNetworkState = NetworkUtils.getNetworkType(context);
            if (currentNetworkState == 100) {
                autoPlay = true;
            }
        } else if (policy == 1) {
            autoPlay = true;
        }

        KsAdVideoPlayConfig config = new KsAdVideoPlayConfig.Builder()
                .videoSoundEnable(false)
                .dataFlowAutoStart(autoPlay)
                .build();

        feedAd.setVideoPlayConfig(config);


        // The listener is attached before expressView is created, and its click and show handlers
        // skip the caller callback while expressView is still null.
        feedAd.setAdInteractionListener(interactionListener);
        expressView = new FeedViewRenderer(context, view, this);
    }

    public void loadFeedAd(String bid){
        // Any of these preconditions failing reports 402130 and returns before the SDK is called.
        if (!DeviceUtils.isSupported() || context == null || adParams == null
                || TextUtils.isEmpty(adParams.getPositionId())) {
            reportResult(new ResultInfo()
                    .setAdType(DirectSession.current.type)
                    .setCode(402130)
                    .setMessage(ByteStringDecrypter.decryptToString(new byte[]{}, 140))
                    .setSuccess(false)
            );
            return;
        }

        try {
            // Long.parseLong throws on a non-numeric position id; the catch below reports that as
            // failure 402130.
            KsScene.Builder builder = new KsScene.Builder(Long.parseLong(adParams.getPositionId()));
            // A null or empty bid skips setBidResponseV2, so the same path serves bidding and
            // plain loads.
            if(!TextUtils.isEmpty(bid)) {
                builder.setBidResponseV2(bid);
            }
            KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
                @Override
                public void onError(int i, String s) {
                    // The SDK error code is passed through StringTable.parseCount for the result,
                    // while the web report below keeps the raw code i and message s.
                    reportResult(new ResultInfo()
                            .setAdType(DirectSession.current.type)
                            .setCode(StringTable.parseCount(i))
                            .setMessage(s)
                            .setSuccess(false)
                    );
                    WebReporter.report(statInfo.slotId, statInfo.requestId, StringDecoder.decryptToString(new byte[]{}, 169),
                            statInfo.token, 0, 1, 2, i, s, DirectSession.current.type.intValue(), bidFlag);
                }

                @Override
                public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                    // Only the first list entry is used, and it must already produce a feed view,
                    // so renderAd later has a view to wrap.
                    if (list != null && list.size() > 0 && list.get(0) != null && list.get(0).getFeedView(context) != null) {
                        feedAd = list.get(0);

                        reportResult(new ResultInfo()
                                .setAdType(DirectSession.current.type)
                                .setSuccess(true)
                        );
                        // On success the report passes -10000 and an empty message where the
                        // failure paths pass an error code and text.
                        WebReporter.report(statInfo.slotId, statInfo.requestId, ByteStringDecrypter.decryptToString(new byte[]{}, 87),
                                statInfo.token, 0, 1, 1, -10000, "", DirectSession.current.type.intValue(), bidFlag);
                    } else {
                        reportResult(new ResultInfo()
                                .setAdType(DirectSession.current.type)
                                .setCode(402130)
                                .setMessage(ByteStringDecrypter.decryptToString(new byte[]{}, 165))
                                .setSuccess(false)
                        );
                        WebReporter.report(statInfo.slotId, statInfo.requestId, ByteStringDecrypter.decryptToString(new byte[]{}, 191),
                                statInfo.token, 0, 1, 2, 402130, StringDecoder.decryptToString(new byte[]{}, 176), DirectSession.current.type.intValue(), bidFlag);
                    }
                }
            });

            // Sent right after the load request is issued, before either callback has run.
            WebReporter.report(statInfo.slotId, statInfo.requestId, ByteStringDecrypter.decryptToString(new byte[]{}, 91), 1, 0, 1, DirectSession.current.type.intValue(), 1,
                    bidFlag);

        } catch (Exception e) {
            reportResult(new ResultInfo()
                    .setAdType(DirectSession.current.type)
                    .setCode(402130)
                    .setMessage(ByteStringDecrypter.decryptToString(new byte[]{}, 31))
                    .setSuccess(false)
            );
        }
    }

    /**
     * Created with the object and attached to the ad in renderAd, so its callbacks only fire after
     * rendering.
     */
    private KsFeedAd.AdInteractionListener interactionListener = new KsFeedAd.AdInteractionListener(){

        @Override
        public void onAdClicked() {
            // The caller is told only when both listener and expressView exist, but both click
            // reports are sent either way.
            if (listener != null && expressView != null)
                ((UnifiedVivoNativeExpressAdListener)listener).onAdClick(expressView);
            WebReporter.report(StringDecoder.decryptToString(new byte[]{}, 146), String.valueOf(DirectSession.current.type), statInfo.token, statInfo.requestId, statInfo.slotId, 0, false, bidFlag);
            WebReporter.report(adModel, AdTemplate.CLICK_EVENT, null, null);

        }

        @Override
        public void onDownloadTipsDialogDismiss() {

        }

        @Override
        public void onDownloadTipsDialogShow() {

        }

        @Override
        public void onAdShow() {
            if (listener != null && expressView != null)
                ((UnifiedVivoNativeExpressAdListener)listener).onAdShow(expressView);

            // Elapsed milliseconds since the inherited showTime, sent with the show report.
            long duration = System.currentTimeMillis() - showTime;
            WebReporter.report(ByteStringDecrypter.decryptToString(new byte[]{}, 41), String.valueOf(DirectSession.current.type), statInfo.token, statInfo.requestId, statInfo.slotId, duration, 0, bidFlag);
            WebReporter.report(adModel, AdTemplate.SHOW_EVENT, null, null);
        }

        @Override
        public void onDislikeClicked() {
            // Unlike click and show, this does not check expressView, so onAdClose may receive
            // null.
            if (listener != null) {
                ((UnifiedVivoNativeExpressAdListener) listener).onAdClose(expressView);
            }
        }
    };
}
