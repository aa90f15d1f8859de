/*
 * Hosts an ad page in a WebView and links it to a native video player in both directions. load
 * installs a page client and a JsBridge listener, registers the bridge with the page, then loads
 * the ad URL. The page's calls arrive through that listener and either answer with ad data, store
 * callback ids, drive the VideoBridge, or report tracking and conversions. Native video events and
 * visibility changes flow back to the page as JsEvent objects through sendEvent, but only for
 * callback ids the page has registered. detach unhooks the listener, the video bridge and the
 * conversion listener, so later page calls and player events reach nothing.
 */
package com.vivo.mobilead.unified.base.view.bridge;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.vivo.ad.model.AdModel;
import com.vivo.ic.jsonparser.JsonParserUtil;
import com.vivo.ic.webview.CommonWebView;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.template.AdTemplate;
import com.vivo.mobilead.nnative.viewcallback.S2View;
import com.vivo.mobilead.player.Session;
import com.vivo.mobilead.util.TrackUtil;
import com.vivo.mobilead.util.WebReporter;
import com.vivo.mobilead.util.thread.SafeRunnable;
import com.vivo.mobilead.util.thread.TaskExecutor;
import com.vivo.mobilead.web.AdWebViewClient;

import crypto.AgreementHolder;
import crypto.KeyedDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Session, so the player's event methods below land here and are relayed to the page as
 * callbacks.
 */
public class AdWebView extends CommonWebView implements S2View, Session {
    private VideoBridge videoBridge;
    private AdsConvertListener adsConvertListener;
    /**
     * Bound to the looper of the thread that constructs the view; sendEvent posts every script
     * call through it.
     */
    private Handler handler = new Handler();
    /**
     * Set by onPageFinished and cleared by load; together with webReady it makes up isReady.
     */
    private boolean pageLoaded;
    /**
     * Set after a page load error or when the ad data could not be parsed as JSON, and never
     * cleared in this class.
     */
    private boolean videoReady;
    /**
     * Set once the ad data reply has been queued for the page; load does not reset it.
     */
    private boolean webReady;
    /**
     * Last combined visibility sent to the page; it starts false, so the first computed true is
     * reported.
     */
    private boolean visible;
    /**
     * Latest position from onVideoProgress; -1 until the first progress event, and then sent with
     * pause, resume, completion and error events.
     */
    private long playPosition = -1;
    /**
     * Callback id for visibility events; null means no page has registered and notifications are
     * skipped; load clears it.
     */
    private String callbackName;
    /**
     * Callback id for video state events, set by registerVideoStateChange; null suppresses all
     * video events.
     */
    private String eventCallbackName;
    /**
     * Callback id and target time for the one-shot end callback set by requestVideoCallback;
     * finishSent marks it delivered.
     */
    private String endCallbackName;
    private long endTime;
    private boolean finishSent;
    private JsBridge jsBridge;

    private String interfaceName = AgreementHolder.decrypt(new byte[]{}, 147);
    private String fieldD = KeyedDecryptor.decrypt(new byte[]{}, 230);
    private String fieldE = KeyedDecryptor.decrypt(new byte[]{}, 59);

    public AdWebView(Context context, boolean includeInsecure) {
        super(context, includeInsecure);
    }

    /**
     * Removes the view only when its parent is a ViewGroup, then drops the bridge listener and
     * both native hooks; the page is not unloaded, so later JS calls are ignored by JsBridge.
     */
    public void detach() {
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            viewGroup.removeView(this);
        }
        if (jsBridge != null) {
            jsBridge.setListener(null);
        }
        videoBridge = null;
        adsConvertListener = null;
    }

    public void setJSVideoBridge(VideoBridge videoBridge) {
        this.videoBridge = videoBridge;
    }

    public void setOnAdsConvertListener(AdsConvertListener adsConvertListener) {
        this.adsConvertListener = adsConvertListener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Visible means the view and its window are shown, the window has focus and the view is
        // attached; all four must hold, so losing focus alone counts as hidden.
        boolean visible = getVisibility() == VISIBLE
                && hasWindowFocus()
                && getWindowVisibility() == VISIBLE
                && isAttachedToWindow();
        // Only a change is reported, so repeated callbacks with the same result send nothing to
        // the page.
        if (visible != this.visible) {
            this.visible = visible;
            notifyVisibilityChanged(visible);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        boolean visible = getVisibility() == VISIBLE
                && hasWindowFocus()
                && getWindowVisibility() == VISIBLE
                && isAttachedToWindow();
        if (visible != this.visible) {
            this.visible = visible;
            notifyVisibilityChanged(visible);
        }
    }


    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Uses the reported visibility of changedView, which may be this view or one of its
        // ancestors, instead of getVisibility().
        boolean visible = visibility == VISIBLE
                && hasWindowFocus()
                && getWindowVisibility() == VISIBLE
                && isAttachedToWindow();
        if (visible != this.visible) {
            this.visible = visible;
            notifyVisibilityChanged(visible);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        boolean visible = getVisibility() == VISIBLE
                && hasWindowFocus()
                && getWindowVisibility() == VISIBLE
                && isAttachedToWindow();
        if (visible != this.visible) {
            this.visible = visible;
            notifyVisibilityChanged(visible);
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        boolean visible = getVisibility() == VISIBLE
                && hasWindowFocus()
                && getWindowVisibility() == VISIBLE
                && isAttachedToWindow();
        if (visible != this.visible) {
            this.visible = visible;
            notifyVisibilityChanged(visible);
        }
    }

    // Tells the page's registered visibility callback whether the view is now shown.
    private void notifyVisibilityChanged(boolean visible) {
        if (callbackName == null) {
            return;
        }
        JsEvent jsEvent = new JsEvent();
        jsEvent.setCallbackId(callbackName);
        jsEvent.setPayload(new JsEvent.Payload(
                JsEvent.Channel.SUCCESS,
                new JsEvent.VisibleValue(visible ? JsEvent.VisibleState.VISIBLE : JsEvent.VisibleState.INVISIBLE)
                        .toJson()
        ));
        jsEvent.setKind(JsEvent.EventKind.CALLBACK);
        sendEvent(jsEvent);
    }


    public void load(final AdModel adModel, final String reportId) {
        // Without web data nothing changes: the previous client, bridge and flags stay as they
        // were.
        if (adModel == null || adModel.getWebData() == null) {
            return;
        }
        // isCookieAccess is inherited from CommonWebView and is set before the URL loads.
        isCookieAccess = adModel.getAdConfig().isCookieAccessEnabled();
        pageLoaded = false;
        // Clearing the visibility callback keeps a new page from receiving events until it
        // registers its own callback.
        callbackName = null;
        setBackgroundColor(Color.TRANSPARENT);
        setWebViewClient(new AdWebViewClient(getContext(), this, this, adModel.getSourceInfo(), false) {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                pageLoaded = true;
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                // A failed load also sets videoReady, so isVideoReady turns true after a load
                // error as well as after a failed ad-data reply.
                videoReady = true;
                WebReporter.reportWebError(adModel, reportId, 4, 2);
            }


        });
        jsBridge = new JsBridge();
        jsBridge.setListener(new JsBridge.JsBridgeListener() {
            @Override
            public void getAdsData2(JsRequest request) {
                try {
                    String adData = adModel.getWebData() != null ? adModel.getWebData().getAdData() : "";
                    String viewKey = AgreementHolder.decrypt(new byte[]{}, 133);
                    JSONObject data = new JSONObject();
                    // The ad data is parsed and nested under a single key; if it is not valid
                    // JSON, the constructor throws and the catch below sends a FAILURE reply
                    // instead.
                    data.put(viewKey, new JSONObject(adData));
                    JsEvent jsEvent = new JsEvent()
                            .setPayload(new JsEvent.Payload(JsEvent.Channel.SUCCESS, data))
                            .setKind(JsEvent.EventKind.CALLBACK)
                            .setCallbackId(request.getCallbackId());
                    sendEvent(jsEvent);
                    // webReady is set once the reply is queued; sendEvent only posts it, so the
                    // script may run later.
                    webReady = true;
                } catch (JSONException e) {
                    JsEvent jsEvent = new JsEvent()
                            .setPayload(new JsEvent.Payload(JsEvent.Channel.FAILURE, null))
                            .setKind(JsEvent.EventKind.CALLBACK)
                            .setCallbackId(request.getCallbackId());
                    sendEvent(jsEvent);
                    videoReady = true;
                }
            }

            @Override
            public void setVideoState2(final JsRequest request) {
                // JavascriptInterface calls arrive on a WebView background thread, so player
                // control is moved to the main thread.
                TaskExecutor.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject params = request.getParams();
                        String action = AgreementHolder.decrypt(new byte[]{}, 124);
                        // State 0 pauses and 1 plays; any other value, including the -1 used when
                        // the key is missing, does nothing.
                        int state = JsonParserUtil.getInt(action, params, -1);
                        if (state == 0) {
                            if (videoBridge != null) {
                                videoBridge.pause();
                            }
                        } else if (state == 1) {
                            if (videoBridge != null) {
                                videoBridge.play();
                            }
                        }
                    }
                });
            }

            @Override
            public void closeWebview2(JsRequest request) {
                TaskExecutor.runOnMainThread(new SafeRunnable() {
                    @Override
                    public void safelyRun() {
                        // Only the player is released; the view stays attached until detach is
                        // called.
                        if (videoBridge != null) {
                            videoBridge.release();
                        }
                    }
                });
            }

            @Override
            public void requestVideoCallback2(JsRequest request) {
                // Each new request re-arms the one-shot end callback, replacing any earlier
                // callback id and end time.
                finishSent = false;
                JSONObject params = request.getParams();
                String action = AgreementHolder.decrypt(new byte[]{}, 214);
                endTime = JsonParserUtil.getLong(action, params);
                endCallbackName = request.getCallbackId();
            }

            @Override
            public void registerVisibilityStateChange2(JsRequest request) {
                // A later registration replaces the earlier id; only one visibility callback is
                // kept.
                callbackName = request.getCallbackId();
            }

            @Override
            public void registerVideoStateChange2(JsRequest request) {
                eventCallbackName = request.getCallbackId();
            }

            @Override
            public void adsConvert2(JsRequest request) {
                TaskExecutor.runOnMainThread(new SafeRunnable() {
                    @Override
                    public void safelyRun() {
                        JSONObject params = request.getParams();
                        String action = KeyedDecryptor.decrypt(new byte[]{}, 93);
                        // A status of 0 is passed as success and any other value as failure,
                        // together with a request that carries this view.
                        int status = JsonParserUtil.getInt(action, params);
                        if (adsConvertListener != null) {
                            adsConvertListener.onAdsConvert(status == 0, new AdRequest().setView(AdWebView.this));
                        }
                    }
                });
            }

            @Override
            public void sendTrack2(JsRequest request) {
                JSONObject params = request.getParams();
                String action = AgreementHolder.decrypt(new byte[]{}, 254);
                String event = JsonParserUtil.getString(action, params);
                JSONObject paramsObject = request.getParams();
                String eventData = KeyedDecryptor.decrypt(new byte[]{}, 52);
                // The event name and the data object come from the same params object; the data is
                // reported as JSON text.
                JSONObject dataJson = JsonParserUtil.getObject(eventData, paramsObject);
                String data = dataJson != null ? dataJson.toString() : "";
                TrackUtil.reportTrack(adModel, AdTemplate.WEB, reportId, event, data, null, null);
            }
        });
        // The bridge is registered before loadUrl because an object added with
        // addJavascriptInterface becomes visible to page scripts only on the next page load.
        addJavascriptInterface(jsBridge, AgreementHolder.decrypt(new byte[]{}, 3));
        loadUrl(adModel.getWebData().getUrl());
    }

    public boolean isVideoReady() {
        return videoReady;
    }

    // Ready once the page has finished loading and the ad data was handed to it.
    public boolean isReady() {
        return pageLoaded && webReady;
    }

    public void sendEvent(final JsEvent event) {
        if (event == null) {
            return;
        }
        // Script always runs through the handler, so callers on any thread, including
        // JavascriptInterface threads, reach evaluateJavascript on the handler's thread in the
        // order posted.
        handler.post(new SafeRunnable() {
            @Override
            public void safelyRun() {
                String prefix = AgreementHolder.decrypt(new byte[]{}, 174);
                String suffix = KeyedDecryptor.decrypt(new byte[]{}, 114);
                // The event JSON is placed between a prefix and a suffix script fragment and
                // evaluated without a result callback.
                evaluateJavascript(prefix + event.toJson() + suffix, null);
            }
        });
    }

    @Override
    public void onVideoStart() {
        // Start and prepared events report position 0; pause, resume, completion and error report
        // the last progress position, or -1 if none has arrived.
        if (eventCallbackName != null) {
            sendEvent(new JsEvent()
                    .setKind(JsEvent.EventKind.CALLBACK)
                    .setPayload(new JsEvent.Payload(JsEvent.Channel.SUCCESS, new JsEvent.TimedPayload(JsEvent.EventName.PLAYING, 0).toJson()))
                    .setCallbackId(eventCallbackName)
            );
        }
    }

    @Override
    public void onVideoPause() {
        if (eventCallbackName != null) {
            sendEvent(new JsEvent()
                    .setKind(JsEvent.EventKind.CALLBACK)
                    .setPayload(new JsEvent.Payload(JsEvent.Channel.SUCCESS, new JsEvent.TimedPayload(JsEvent.EventName.PAUSED, playPosition).toJson()))
                    .setCallbackId(eventCallbackName)
            );
        }
    }

    @Override
    public void onVideoResume() {
        if (eventCallbackName != null) {
            sendEvent(new JsEvent()
                    .setKind(JsEvent.EventKind.CALLBACK)
                    .setPayload(new JsEvent.Payload(JsEvent.Channel.SUCCESS, new JsEvent.TimedPayload(JsEvent.EventName.PLAYING, playPosition).toJson()))
                    .setCallbackId(eventCallbackName)
            );
        }
    }

    @Override
    public void onVideoCompletion() {
        if (eventCallbackName != null) {
            sendEvent(new JsEvent()
                    .setKind(JsEvent.EventKind.CALLBACK)
                    .setPayload(new JsEvent.Payload(JsEvent.Channel.SUCCESS, new JsEvent.TimedPayload(JsEvent.EventName.COMPLETED, playPosition).toJson()))
                    .setCallbackId(eventCallbackName)
            );
        }
    }

    @Override
    public void onVideoError(int what, int extra, String errorMsg) {
        if (eventCallbackName != null) {
            // Errors are sent on the SUCCESS channel under the ERROR event name; the error codes
            // and message are not forwarded.
            sendEvent(new JsEvent()
                    .setKind(JsEvent.EventKind.CALLBACK)
                    .setPayload(new JsEvent.Payload(JsEvent.Channel.SUCCESS, new JsEvent.TimedPayload(JsEvent.EventName.ERROR, playPosition).toJson()))
                    .setCallbackId(eventCallbackName)
            );
        }
    }

    @Override
    public void onVideoDuration(int dur) {

    }

    @Override
    public void onVideoStop() {

    }

    @Override
    public void onVideoProgress(long position, long totalDuration) {
        // The position is stored before any check, so later pause, completion or error events can
        // report it.
        playPosition = position;
        if (eventCallbackName != null) {
            sendEvent(new JsEvent()
                    .setKind(JsEvent.EventKind.CALLBACK)
                    .setPayload(new JsEvent.Payload(JsEvent.Channel.SUCCESS, new JsEvent.TimedPayload(JsEvent.EventName.PLAYING, position).toJson()))
                    .setCallbackId(eventCallbackName)
            );
        }
        // Fire the requested end callback once when playback passes the requested time.
        if (!finishSent && endCallbackName != null) {
            // With endTime 5000, progress at 4800 sends nothing and progress at 5100 sends the end
            // callback once; later progress skips it until requestVideoCallback re-arms it. An
            // endTime of 0 or less never fires.
            if (endTime > 0 && position >= endTime) {
                finishSent = true;
                sendEvent(new JsEvent()
                        .setPayload(new JsEvent.Payload(JsEvent.Channel.SUCCESS, null))
                        .setCallbackId(endCallbackName)
                        .setKind(JsEvent.EventKind.CALLBACK)
                );
            }
        }
    }

    @Override
    public void onVideoPrepared() {
        if (eventCallbackName != null) {
            sendEvent(new JsEvent()
                    .setKind(JsEvent.EventKind.CALLBACK)
                    .setPayload(new JsEvent.Payload(JsEvent.Channel.SUCCESS, new JsEvent.TimedPayload(JsEvent.EventName.PREPARED, 0).toJson()))
                    .setCallbackId(eventCallbackName)
            );
        }
    }

    /**
     * Native player control driven by the page's setVideoState and closeWebview calls; each method
     * is invoked on the main thread.
     */
    public interface VideoBridge {

        void play();

        void pause();

        void release();
    }

    /**
     * Receives conversion results from the page on the main thread; the AdRequest carries this
     * view.
     */
    public interface AdsConvertListener {

        void onAdsConvert(boolean success, AdRequest adRequest);
    }
}
