/*
 * Exposes the methods a web page may call through the WebView JavaScript interface and turns each
 * call into a typed request for a single listener. Each method parses the page's string argument
 * as JSON, wraps it in a JsRequest and forwards it to the matching listener method on the calling
 * thread. When no listener is set, calls are dropped. When the argument is not valid JSON, the
 * error is logged and nothing is forwarded.
 */
package com.vivo.mobilead.unified.base.view.bridge;

import android.webkit.JavascriptInterface;

import com.vivo.mobilead.util.LogUtil;

import crypto.KeyedDecryptor;
import crypto.AgreementHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {

    /**
     * Set to null when the host view detaches, which turns every entry point into a no-op.
     */
    private JsBridgeListener listener;

    public void setListener(JsBridgeListener listener) {
        this.listener = listener;
    }

    /**
     * One method per page-callable entry point; each receives the parsed request with its callback
     * id and params.
     */
    public interface JsBridgeListener {

        void registerVisibilityStateChange2(JsRequest request);

        void getAdsData2(JsRequest request);

        void registerVideoStateChange2(JsRequest request);

        void closeWebview2(JsRequest request);

        void setVideoState2(JsRequest request);

        void adsConvert2(JsRequest request);

        void requestVideoCallback2(JsRequest request);

        void sendTrack2(JsRequest request);

    }

    @JavascriptInterface
    public void reduceTime(String request) {
    }

    @JavascriptInterface
    public void adsConvert(String request) {
        // The listener runs on the WebView's JavaScript thread; implementations move UI or player
        // work to the main thread themselves.
        try {
            if (listener != null) {
                listener.adsConvert2(new JsRequest(new JSONObject(request)));
            }
        } catch (JSONException e) {
            LogUtil.error(KeyedDecryptor.decrypt(new byte[]{}, 23),
                    AgreementHolder.decrypt(new byte[]{}, 132), e);
        }
    }

    @JavascriptInterface
    public void closeWebview(String request) {
        try {
            if (listener != null) {
                listener.closeWebview2(new JsRequest(new JSONObject(request)));
            }
        } catch (JSONException e) {
            LogUtil.error(KeyedDecryptor.decrypt(new byte[]{}, 247),
                    AgreementHolder.decrypt(new byte[]{}, 75), e);
        }
    }

    @JavascriptInterface
    public void getAdsData(String request) {
        // Unlike the other entry points, this one catches any exception, including one thrown by
        // the listener while building the reply, and logs it.
        try {
            if (listener != null) {
                listener.getAdsData2(new JsRequest(new JSONObject(request)));
            }
        } catch (Exception e) {
            LogUtil.error(KeyedDecryptor.decrypt(new byte[]{}, 241),
                    AgreementHolder.decrypt(new byte[]{}, 73), e);
        }
    }

    @JavascriptInterface
    public void registerVideoStateChange(String request) {
        try {
            if (listener != null) {
                listener.registerVideoStateChange2(new JsRequest(new JSONObject(request)));
            }
        } catch (JSONException e) {
            LogUtil.error(KeyedDecryptor.decrypt(new byte[]{}, 245),
                    KeyedDecryptor.decrypt(new byte[]{}, 58), e);
        }
    }

    @JavascriptInterface
    public void registerVisibilityStateChange(String request) {
        try {
            if (listener != null) {
                listener.registerVisibilityStateChange2(new JsRequest(new JSONObject(request)));
            }
        } catch (JSONException e) {
            LogUtil.error(KeyedDecryptor.decrypt(new byte[]{}, 2),
                    AgreementHolder.decrypt(new byte[]{}, 253), e);
        }
    }

    @JavascriptInterface
    public void requestVideoCallback(String request) {
        try {
            if (listener != null) {
                listener.requestVideoCallback2(new JsRequest(new JSONObject(request)));
            }
        } catch (JSONException e) {
            LogUtil.error(KeyedDecryptor.decrypt(new byte[]{}, 82),
                    AgreementHolder.decrypt(new byte[]{}, 240), e);
        }
    }

    @JavascriptInterface
    public void sendTrack(String request) {
        try {
            if (listener != null) {
                listener.sendTrack2(new JsRequest(new JSONObject(request)));
            }
        } catch (JSONException e) {
            LogUtil.error(KeyedDecryptor.decrypt(new byte[]{}, 228),
                    KeyedDecryptor.decrypt(new byte[]{}, 229), e);
        }
    }

    @JavascriptInterface
    public void setVideoState(String request) {
        try {
            if (listener != null) {
                listener.setVideoState2(new JsRequest(new JSONObject(request)));
            }
        } catch (JSONException e) {
            LogUtil.error(KeyedDecryptor.decrypt(new byte[]{}, 144),
                    AgreementHolder.decrypt(new byte[]{}, 246), e);
        }
    }
}
