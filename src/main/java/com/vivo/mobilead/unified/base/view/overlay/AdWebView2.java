/*
 * Hosts an ad's HTML page in a web view that can also serve as a virtual-view component, and
 * routes the page's script calls into the host's click, download, deeplink and reporting code.
 * bindAd stores the ad and its reporting context, then setupWebView installs script interfaces, a
 * chrome client, a download listener and a page client chosen by the two mode flags, and only then
 * is a URL loaded; setInteract and setSmartH5 therefore take effect only when called before
 * bindAd. In interact mode the page gets adJsInterface, and pauseRefresh and resumeRefresh drive a
 * one-second refresh loop on a main-thread Handler while pushing visibility messages into the
 * page. In smart-H5 mode the page gets a JsBridge plus the preloader, and its download calls go
 * through ClickDispatcher or handleDownloadClick before sendDownloadEvent reports them. A
 * window-focus listener added on attach and removed on detach and destroy feeds the page's
 * viewability check.
 */
package com.vivo.mobilead.unified.base.view.overlay;

import android.app.Activity;
import android.content.Context;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AppInfo;
import com.vivo.ad.model.Deeplink;
import com.vivo.advv.vaf.virtualview.core.IView;
import com.vivo.ic.webview.CommonWebView;
import com.vivo.ic.webview.HtmlWebChromeClient;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.constant.AdTemplate;
import com.vivo.mobilead.model.constant.ClickArea;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.net.UrlUtils;
import com.vivo.mobilead.nnative.viewcallback.S5View;
import com.vivo.mobilead.unified.base.view.bridge.AdJsInterface;
import com.vivo.mobilead.util.AdParamUtils;
import com.vivo.mobilead.util.AdUtils;
import com.vivo.mobilead.util.AppStatusUtils;
import com.vivo.mobilead.util.ClickDispatcher;
import com.vivo.mobilead.util.ClickReportUtil;
import com.vivo.mobilead.util.DeeplinkResult;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.JsScriptUtils;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.mobilead.util.broadcast.BroadcastEvent;
import com.vivo.mobilead.util.broadcast.BroadcastListener;
import com.vivo.mobilead.util.broadcast.BroadcastManager;
import com.vivo.mobilead.util.MathUtils;
import com.vivo.mobilead.util.WebReporter;
import com.vivo.mobilead.util.thread.SafeRunnable;
import com.vivo.mobilead.web.AdWebViewClient;

import java.util.HashMap;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IView by forwarding each com-prefixed measure and layout call straight to the
 * matching View method, so a virtual-view tree can size and place this web view like any other
 * view.
 */
public class AdWebView2 extends CommonWebView implements IView, S5View {

    private Context context;
    private AdModel adModel;
    private String sourceId;
    private int sourceType;
    private BackUrlInfo backUrlInfo;
    private int index;
    /**
     * Reset to -1 at the start of every JsBridge download call, then set from dispatch or
     * handleDownloadClick, and written onto the request again by sendDownloadEvent.
     */
    private int downloadState; //记录点击回传的下载状态
    private WebCallback webCallback;
    private Preloader preloader = new Preloader();
    /**
     * Checked before smartH5Mode in bindAd and setupWebView, so when both are true only the
     * interact path runs; every interact-only method does nothing while this is false.
     */
    private boolean interactMode = false; // 广告交互样式
    private boolean smartH5Mode = true; // 是否智能h5
    /**
     * Seeded from the visibility at construction, then overwritten by focusListener on each window
     * focus change; isViewable requires it together with VISIBLE.
     */
    private boolean windowFocused = getVisibility() == View.VISIBLE;// 页面是否激活

    /**
     * Bound to the main looper so refreshTask runs on the UI thread; set to null in destroy, after
     * which refresh, pause and resume skip all posting.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Passed to ClickDispatcher.dispatch by both JsBridge download calls, so setFrom must run
     * before the page triggers a download to change it.
     */
    private int from = 1;

    public AdWebView2(Context context) {
        this(context, null);
    }

    public AdWebView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdWebView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    @Override
    public void destroy() {
        // Detaches three named script interfaces, unhooks the view from its parent and the focus
        // listener, and cancels every pending handler message before the base class destroys the
        // web view; nulling handler also stops refreshTask from posting itself again.
        removeJavascriptInterface(ByteStringDecrypter.decryptToString(new byte[0], 22));
        removeJavascriptInterface(ByteStringDecrypter.decryptToString(new byte[0], 91));
        removeJavascriptInterface(ByteStringDecrypter.decryptToString(new byte[0], 72));
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
        unregisterFocusListener();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.destroy();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration on each attach is paired with removal on each detach, so re-attaching does
        // not stack duplicate focus listeners.
        ViewTreeObserver vto = getViewTreeObserver();
        if (vto != null) {
            vto.addOnWindowFocusChangeListener(focusListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterFocusListener();
    }

    @Override
    public void comLayout(int l, int t, int r, int b) {
        layout(l, t, r, b);
    }

    @Override
    public int getComMeasuredHeight() {
        return getMeasuredHeight();
    }

    @Override
    public int getComMeasuredWidth() {
        return getMeasuredWidth();
    }

    public void setInteract(boolean interactive) {
        interactMode = interactive;
    }

    public void setSmartH5(boolean smartH5) {
        smartH5Mode = smartH5;
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
    }

    @Override
    public void measureComponent(int widthMeasureSpec, int heightMeasureSpec) {
        measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onComLayout(boolean changed, int l, int t, int r, int b) {
        onLayout(changed, l, t, r, b);
    }

    @Override
    public void onComMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Called from both onDetachedFromWindow and destroy.
     */
    private void unregisterFocusListener() {
        ViewTreeObserver viewTreeObserver = AdWebView2.this.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnWindowFocusChangeListener(focusListener);
        }
    }

    /**
     * Posts itself again every 1000 ms while handler exists, so one post from resumeRefresh starts
     * a loop that only removeCallbacksAndMessages or destroy ends; each tick asks webCallback to
     * refresh.
     */
    private SafeRunnable refreshTask = new SafeRunnable() {
        @Override
        public void safelyRun() {
            if (webCallback != null) {
                webCallback.onRefresh();
            }
            if (handler != null) {
                handler.postDelayed(refreshTask, 1000);
            }
        }
    };

    /**
     * Registered for the ad by both JsBridge download calls; events are handled only when the
     * view's context is an Activity and are dropped otherwise.
     */
    private BroadcastListener clickCallback = new BroadcastListener() {
        @Override
        public void onEvent(BroadcastEvent event) {
            Context c = getContext();
            if (c instanceof Activity) {
                BroadcastManager.handleEvent(event, adModel, (Activity) c);
            }
        }
    };

    /**
     * Script interface used only in interact mode; setupWebView attaches it, and its methods run
     * on the web view's script thread rather than the UI thread.
     */
    private AdJsInterface adJsInterface = new AdJsInterface() {

        //用于h5调用的，需要有注解标识
        @JavascriptInterface
        public void downloadApp() {
            // Captured before the dispatch and the markClicked call, so the reported value
            // reflects the app state at the moment of the click.
            boolean canDownload = AppStatusUtils.canDownload(adModel);
            AdRequest adRequest = new AdRequest()
                    .setAutoDownload(false)
                    .setSourceId(sourceId)
                    .setPositionId(adModel.getPositionId())
                    .setBackUrlInfo(backUrlInfo)
                    .setIndex(index)
                    .setSourceType(sourceType)
                    .setView(AdWebView2.this);
            adModel.markClicked();

            // The event code returned by the script-click dispatch is handed unchanged to
            // webCallback together with the button click area.
            int event = ClickDispatcher.dispatchJsClick(getContext(), adModel, adRequest);
            if (webCallback != null) {
                webCallback.onDownloadClick(event, canDownload, ClickArea.BUTTON);
            }
        }

        @JavascriptInterface
        public Boolean isViewable() {
            // Viewable only when the view is VISIBLE and its window has focus; either one alone
            // returns false.
            return getVisibility() == View.VISIBLE && windowFocused;
        }

        @JavascriptInterface
        public void reportAdEvent(String id, String errorMsg) {
            WebReporter.reportAdEvent(adModel, id, errorMsg);
        }
    };

    private String appBridgeName = ByteStringDecrypter.decryptToString(new byte[0], 34);
    private String streamBridgeName = ByteStringDecrypter.decryptToString(new byte[0], 187);
    private String webBridgeName = StringDecoder.decode(new byte[0], 65);

    /**
     * The reporting fields are stored first because the clients and bridges set up next read them.
     * Interact mode loads the interact URL, pauses refresh at once and unmutes; it loads nothing
     * when that URL is empty. Smart-H5 mode appends an orientation parameter, sets preload flag 1,
     * loads the preload page and then the ad URL. With neither mode on, only setupWebView runs.
     */
    public void bindAd(AdModel adModel, String sourceId, BackUrlInfo backUrlInfo, int index, int sourceType) {
        this.adModel = adModel;
        this.backUrlInfo = backUrlInfo;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.index = index;
        setupWebView(getContext(), adModel);
        if (interactMode) {
            if (adModel.getInteractInfo() != null && !TextUtils.isEmpty(adModel.getInteractInfo().getUrl())) {
                loadUrl(adModel.getInteractInfo().getUrl());
                pauseRefresh();
                setMute(false);
            }
        } else if (smartH5Mode) {
            String url = adModel.getSmartH5Url();
            if (!TextUtils.isEmpty(url)) {
                HashMap<String, String> params = new HashMap<>();
                // 根据屏幕方向附加参数
                if (DensityUtils.getOrientation(context) == 1) {
                    params.put(ByteStringDecrypter.decryptToString(new byte[0], 192), StringDecoder.decode(new byte[0], 43));
                } else {
                    params.put(ByteStringDecrypter.decryptToString(new byte[0], 249), ByteStringDecrypter.decryptToString(new byte[0], 238));
                }
                url = UrlUtils.appendParams(url, params);
            }
            // Checked again outside the block above, so a null or empty smart-H5 URL skips the
            // preload and loads nothing.
            if (!TextUtils.isEmpty(url)) {
                setPreloadFlag(1);
                preloadPage();
                loadUrl(url);
            }
        }
    }

    private void setupWebView(Context context, AdModel adModel) {  //注入接口
        // Falls back to 1 when there is no ad or no smart-H5 style; the value becomes the JsBridge
        // mode that JsCallValidator checks on each download call.
        int version = adModel != null && adModel.getSmartH5Style() != null ? adModel.getSmartH5Style().getJsVersion() : 1;
        if (interactMode) {
            addJavascriptInterface(adJsInterface, StringDecoder.decode(new byte[0], 76));
        } else if (smartH5Mode) {
            addJavascriptInterface(new JsBridge(this, version), StringDecoder.decode(new byte[0], 145));
            addJavascriptInterface(preloader, ByteStringDecrypter.decryptToString(new byte[0], 90));
        }

        setWebChromeClient(new HtmlWebChromeClient(context));
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Reports 1 when isClick() is false and 0 when it is true.
                WebReporter.reportDownloadStart(adModel, sourceId, !isClick() ? 1 : 0);
            }
        });

        // Each override except onPageCommitVisible runs the base handling first, then forwards to
        // webCallback when one is set; HTTP and SSL errors both map to the same onError.
        setWebViewClient(new AdWebViewClient(context, this, this, false, false, adModel) {
            @Override
            public void onPageCommitVisible(final WebView view, final String url) {
                if (smartH5Mode && null != adModel && null != adModel.getSmartH5Style()) {
                    // Injects the style's built script when the page first becomes visible, only
                    // in smart-H5 mode with a style present; the script's result is ignored.
                    view.evaluateJavascript(JsScriptUtils.buildScript(context, adModel.getSmartH5Style().getScriptTemplate(), adModel.getSmartH5Style().getScriptParams()), null);
                }
            }

            //Called when all page resources loaded
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (webCallback != null) {
                    webCallback.onPageFinished(url);
                }
            }

            @Override
            public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webview, errorCode, description, failingUrl);
                if (webCallback != null) {
                    webCallback.onError();
                }
            }

            @Override
            public void onReceivedSslError(WebView webview, SslErrorHandler handler, SslError sslError) {
                super.onReceivedSslError(webview, handler, sslError);
                if (webCallback != null) {
                    webCallback.onError();
                }
            }
        });
    }


    /**
     * JSAPI，下载
     */
    public final class JsBridge {
        private int mode;
        private CommonWebView webView;

        public JsBridge(CommonWebView webView, int mode) {
            this.webView = webView;
            this.mode = mode;
        }

        @JavascriptInterface
        public void streamDownloadApp() {
            if (!JsCallValidator.isAllowed(mode, webView)) {
                return;
            }
            BroadcastManager.register(adModel, clickCallback);
            downloadState = -1;
            boolean canDownload = AppStatusUtils.canDownload(adModel);
            AdRequest adRequest = new AdRequest()
                    .setSourceId(sourceId)
                    .setSourceType(sourceType)
                    .setIndex(index)
                    .setView(AdWebView2.this);
            if (ClickDispatcher.isDispatchable(adModel)) {
                downloadState = ClickDispatcher.dispatch(context, adModel, from, adRequest);
            } else {
                adRequest.setCanDownload(canDownload);
                downloadState = handleDownloadClick(adRequest);
            }
            adRequest.setDownloadState(downloadState)
                    .setTriggerType(-1)
                    .setEventVersion(2)
                    .setClickArea(ClickArea.BUTTON);
            sendDownloadEvent(adRequest, ByteStringDecrypter.decryptToString(new byte[0], 198));
        }

        @JavascriptInterface
        public void streamDownloadApp(int eventVersion, boolean adapted) {
            if (!JsCallValidator.isAllowed(mode, webView)) {
                return;
            }
            BroadcastManager.register(adModel, clickCallback);
            downloadState = -1;
            AdRequest adRequest = new AdRequest()
                    .setSourceId(sourceId)
                    .setSourceType(sourceType)
                    .setIndex(index)
                    .setView(AdWebView2.this);
            if (ClickDispatcher.isDispatchable(adModel)) {
                downloadState = ClickDispatcher.dispatch(context, adModel, from, adRequest);
            } else {
                adRequest.setCanDownload(adapted);
                downloadState = handleDownloadClick(adRequest);
            }
            adRequest.setDownloadState(downloadState)
                    .setClickArea(ClickArea.BUTTON)
                    .setTriggerType(-1)
                    .setEventVersion(eventVersion);
            sendDownloadEvent(adRequest, StringDecoder.decode(new byte[0], 248));
        }

        @JavascriptInterface
        public String getDownloadBtnStr() {
            try {
                return AdUtils.getDownloadButtonText(context, adModel);
            } catch (Exception e) {
                String msg = ByteStringDecrypter.decryptToString(new byte[0], 98) + e.getMessage();
                VOpenLog.w(StringDecoder.decode(new byte[0], 180), msg);
            }
            return "";
        }
    }

    /**
     * Returns 1 when the app was opened by deeplink or by package name, 2 when it fell back to the
     * landing page, and -1 when the ad has neither a deeplink with status 1 nor app info. Example:
     * status 1 but opening fails, so the landing page opens, the failure is reported with its code
     * and message, and 2 is returned.
     */
    private int handleDownloadClick(AdRequest adRequest) {
        int res = -1;
        AppInfo appInfo = adModel.getAppInfo();
        Deeplink soundDeeplink = adModel.getDeeplink();
        String position = adModel.getPositionId();
        adRequest.setSourceId(sourceId)
                .setIndex(index);
        // 优先走DeepLink
        if (soundDeeplink != null && 1 == soundDeeplink.getStatus()) {
            DeeplinkResult urlResult = MathUtils.openDeeplink(context, adModel, backUrlInfo, index);
            if (urlResult.success) {
                WebReporter.reportDeeplink(adModel, 0, 0, "", sourceId, -1, -1, position);
                res = 1;
            } else {
                MathUtils.jumpToLanding(getContext(), adModel, adRequest);
                WebReporter.reportDeeplink(adModel, 1, urlResult.code, urlResult.message, sourceId, -1, -1, position);
                res = 2;
            }
        } else if (appInfo != null) {
            if (MathUtils.isAppInstalled(getContext(), appInfo.getPackageName())) {
                // Records the slot index as an ad parameter before opening the installed app.
                AdParamUtils.putParam(adModel, ByteStringDecrypter.decryptToString(new byte[0], 28), String.valueOf(index));
                MathUtils.openApp(getContext(), appInfo.getPackageName(), adModel, sourceId, String.valueOf(sourceType), String.valueOf(index));
                res = 1;
            } else {
                MathUtils.jumpToLanding(getContext(), adModel, adRequest);
                res = 2;
            }
        }
        return res;
    }

    /**
     * Skips all reporting when no ad is bound.
     */
    private void sendDownloadEvent(AdRequest adRequest, String eventId) {
        if (adModel == null) {
            return;
        }
        // Every coordinate is -999 because a script-triggered click has no touch point.
        ClickReportUtil.reportClick(adModel, AdTemplate.H5, -999, -999, -999, -999, -999, -999, -999, -999, sourceId, adRequest.extraInfo, null);
        // Besides the placeholder coordinates, this reapplies the downloadState field and sets the
        // request index to 1, replacing the slot index set earlier.
        adRequest.setDownX(-999).setDownY(-999).setUpX(-999).setUpY(-999).setDownloadState(downloadState).setSourceId(sourceId).setPositionId(adModel.getPositionId()).setIndex(1);
        int actionType = AdUtils.getActionType(context, adModel);
        WebReporter.reportClick(adModel, actionType, adRequest, String.valueOf(com.vivo.mobilead.parser.constant.AdSource.DEFAULT), false, eventId);
    }

    /**
     * Updates only windowFocused; added in onAttachedToWindow and removed in
     * unregisterFocusListener.
     */
    private ViewTreeObserver.OnWindowFocusChangeListener focusListener = new ViewTreeObserver.OnWindowFocusChangeListener() {
        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            windowFocused = hasFocus;
        }
    };

    /**
     * Interact mode only: clears every pending handler message, which ends refreshTask's loop,
     * then tells the page it is hidden.
     */
    public void pauseRefresh() {
        if (interactMode) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            notifyVisibility(false);
        }
    }

    /**
     * Clears pending messages first so repeated resumes never run two refresh loops at once; the
     * first tick comes 1000 ms later, then the page is told it is visible.
     */
    public void resumeRefresh() {
        if (interactMode) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(refreshTask, 1000);
            }
            notifyVisibility(true);
        }
    }

    /**
     * Builds a two-key JSON message and delivers it by loading a script URL that wraps the JSON
     * between a fixed prefix and suffix; a JSONException only prints its trace and whatever was
     * put so far is still sent.
     */
    public void notifyVisibility(boolean visible) {
        if (interactMode) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(ByteStringDecrypter.decryptToString(new byte[0], 72), ByteStringDecrypter.decryptToString(new byte[0], 246));
                jsonObject.put(StringDecoder.decode(new byte[0], 63), visible);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String jsonString = jsonObject.toString();
            loadUrl(StringDecoder.decode(new byte[0], 23) + jsonString + ByteStringDecrypter.decryptToString(new byte[0], 227));
        }
    }

    public void setWebCallback(WebCallback webCallback) {
        this.webCallback = webCallback;
    }

    /**
     * 静音相关
     *
     * @param mute
     */
    public void setMute(boolean mute) {
        if (interactMode) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(ByteStringDecrypter.decryptToString(new byte[0], 204), StringDecoder.decode(new byte[0], 228));
                jsonObject.put(StringDecoder.decode(new byte[0], 159), mute);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String jsonString = jsonObject.toString();
            loadUrl(StringDecoder.decode(new byte[0], 99) + jsonString + ByteStringDecrypter.decryptToString(new byte[0], 0));
        }
    }

    /**
     * Smart-H5 only; forwarded to the preloader, which is also exposed to the page as a script
     * interface.
     */
    public void setPreloadFlag(int flag) {
        if (smartH5Mode) {
            preloader.setPreloadFlag(flag);
        }
    }

    /**
     * Loads a fixed URL in smart-H5 mode; bindAd calls it after setting preload flag 1 and before
     * loading the ad URL.
     */
    public void preloadPage() {
        if (smartH5Mode) {
            loadUrl(ByteStringDecrypter.decryptToString(new byte[0], 100));
        }
    }
}
