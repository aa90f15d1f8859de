// Stand-in for the ad SDK's base of native express ads from other ad services: it loads (or takes a
// won bid), reports the outcome, and on success renders the ad and hands its view to the listener.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.ResultInfo;

public abstract class NativeAdBase {
    protected Context context;
    protected AdParams adParams;
    protected AdModel adModel;
    protected boolean bidFlag;
    protected VivoNativeExpressView expressView;
    protected UnifiedVivoNativeExpressAdListener listener;
    protected final StatInfo statInfo = new StatInfo();
    protected long showTime;

    /** What the reports name the request by. */
    public static class StatInfo {
        public String slotId;
        public String requestId;
        public String token;
    }

    public NativeAdBase(Context context, AdParams adParams) {
        this.context = context;
        this.adParams = adParams;
        statInfo.slotId = adParams == null ? "" : adParams.getPositionId();
    }

    public void setListener(UnifiedVivoNativeExpressAdListener listener) {
        this.listener = listener;
    }

    /** The won bid's price; this build takes part in no auction. */
    public int getPrice() {
        return 0;
    }

    public abstract void loadAd();

    public abstract void loadWithAdModel(AdModel adModel, long price);

    public abstract void renderAd();

    protected void reportResult(ResultInfo result) {
        if (result.isSuccess()) {
            renderAd();
            if (expressView != null) {
                showTime = System.currentTimeMillis();
                if (listener != null) {
                    listener.onAdReady(expressView);
                }
                return;
            }
        }
        if (listener != null) {
            listener.onAdFailed(new VivoAdError(result.getCode(), result.getMessage()));
        }
    }
}
