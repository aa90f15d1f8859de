/*
 * Shows a web page in a WebView that fills the activity and gives pages on allowed hosts a
 * JavaScript bridge into the SDK's account, payment and cookie managers. onCreate builds the
 * views, configures the WebView, reads the mode and start URL from params and calls loadUrl, which
 * attaches the bridge only after the host check passes. Each in-page navigation goes through
 * shouldOverrideUrlLoading, which repeats the check and records the target in loadedUrl. Every
 * bridge method except close checks loadedUrl again before acting. onDestroy reports an unfinished
 * login (mode 0) or payment (mode 1) before tearing the WebView down.
 */
package com.vivo.unionsdk.cookie;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.vivo.sdkplugin.SdkPluginManager;
import com.vivo.sdkplugin.account.AccountInfo;
import com.vivo.unionsdk.auth.AccountManager;
import com.vivo.unionsdk.auth.CookieSyncer;
import com.vivo.unionsdk.auth.UnionSdkManager;
import com.vivo.unionsdk.dynamic.stability.StabilityMonitor;
import com.vivo.unionsdk.pay.PayManager;
import com.vivo.unionsdk.ui.BaseUiHandler;
import com.vivo.unionsdk.utils.DensityUtil;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.HashMap;
import java.util.Map;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecoder;

/**
 * Handler for one SDK activity; its fields are written by UI-thread WebView callbacks and also by
 * bridge methods, which run on the WebView's JavaScript thread.
 */
public class WebPageView extends BaseUiHandler {
    /**
     * Only compared against the request code in onRequestPermissionsResult.
     */
    private static final int CODE_SINGLE_PERMISSION = 9527;
    private WebView webView;
    /**
     * Set by the bridge's clearHistory when given a nonzero delay. The next doUpdateVisitedHistory
     * callback consumes it and resets it, so history is cleared once, after the following
     * navigation.
     */
    private boolean historyCleared;
    private String url;
    private TextView hintView;
    /**
     * Stays false unless onCreate finds a value in params; when true, pressing back on the first
     * page ends the process.
     */
    private boolean killOnBack = false;
    /**
     * Set by a successful onVivoAccountLogin so that notifyExit does not report a failed login
     * afterwards.
     */
    private boolean loginDone;
    /**
     * -1 means notifyExit does nothing. 0 tracks a login and 1 tracks a payment; setMode writes
     * it.
     */
    private int mode = -1;
    private ProgressBar progressBar;
    /**
     * Volatile because bridge methods read it on the JavaScript thread while the UI thread writes
     * it in loadUrl and shouldOverrideUrlLoading.
     */
    private volatile String loadedUrl;
    
    public WebPageView(Activity activity, Map<String, String> params) {
        super(activity, params);
    }
    
    // Accepts only network URLs without user info whose host ends with one of the allowed suffixes
    static boolean isHostAllowed(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        
        if (!URLUtil.isNetworkUrl(url)) {
            return false;
        }
        
        String[] allowedHosts = {};
        Uri uri = Uri.parse(url);
        if (uri.getUserInfo() != null) {
            return false;
        }
        String host = uri.getHost();
        String msg = StringDecoder.decode(new byte[] {}, 133) + host;
        LOG.d(ByteStringDecrypter.decryptToString(new byte[] {}, 14), msg);
        // A host containing the decoded marker is rejected outright. Otherwise each entry is
        // compared with endsWith against the whole host string, so a suffix matches any subdomain
        // under it.
        if (!host.contains(ByteStringDecrypter.decryptToString(new byte[] {}, 76))) {
            for (int i = 0; i < allowedHosts.length; i++) {
                if (host.endsWith(allowedHosts[i])) {
                    return true;
                }
            }
        }
        
        // Reached when the marker is present or no suffix matches.
        return false;
    }
    
    /**
     * Must run after initView, because it configures the webView and progressBar created there.
     */
    private void configureWebView() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are enabled because the loaded pages call the bridge and keep
        // state in the page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName(ByteStringDecrypter.decryptToString(new byte[] {}, 114));
        webSettings.setAppCachePath(activity.getCacheDir().getAbsolutePath());
        webSettings.setDomStorageEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setAppCacheEnabled(true);
        // This later setCacheMode call replaces LOAD_DEFAULT, so pages are fetched without the
        // HTTP cache. The app cache path and flag are still applied.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        
        // Three named JavaScript interfaces are removed before any page loads. The only name added
        // back is the bridge attached in loadUrl.
        webView.removeJavascriptInterface(ByteStringDecrypter.decryptToString(new byte[] {}, 94));
        webView.removeJavascriptInterface(ByteStringDecrypter.decryptToString(new byte[] {}, 51));
        webView.removeJavascriptInterface(StringDecoder.decode(new byte[] {}, 133));
        
        webView.setWebViewClient(new WebViewClient() {
            
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // Clearing here, after the visited entry is recorded, drops everything before the
                // page just reached.
                if (historyCleared && webView != null) {
                    setHistoryCleared( false);
                    webView.clearHistory();
                }
            }
            
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String msg = ByteStringDecrypter.decryptToString(new byte[] {}, 13) + url;
                LOG.d(StringDecoder.decode(new byte[] {}, 82), msg);
                // Paired with onPageStarted: the bar shows while a page loads and hides once it
                // finishes.
                progressBar.setVisibility(View.GONE);
            }
            
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }
            
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failed main-frame load swaps in the fallback page and shows the hint.
                // Failed images or scripts leave the page as it is. The hint stays until the user
                // taps, which reloads.
                if (request.isForMainFrame()) {
                    view.loadUrl(StringDecoder.decode(new byte[] {}, 182));
                    hintView.setVisibility(View.VISIBLE);
                }
            }
            
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false for a null URL lets the WebView handle the request itself.
                if (url == null) {
                    return false;
                }
                
                String msg = ByteStringDecrypter.decryptToString(new byte[] {}, 231) + url;
                LOG.d(ByteStringDecrypter.decryptToString(new byte[] {}, 221), msg);
                
                if (URLUtil.isNetworkUrl(url)) {
                    // A network URL on a host that is not allowed is blocked: returning true
                    // without loading keeps the current page.
                    if (!isHostAllowed(url)) {
                        LOG.e(StringDecoder.decode(new byte[] {}, 73),
                                StringDecoder.decode(new byte[] {}, 98));
                        return true;
                    }
                    
                    // loadedUrl is updated before the load starts, so bridge calls from the new
                    // page are checked against the new URL.
                    setLoadedUrl(url);
                    
                    String existedUrl = view.getUrl();
                    String loadedMsg = StringDecoder.decode(new byte[] {}, 254) + existedUrl;
                    LOG.d(ByteStringDecrypter.decryptToString(new byte[] {}, 148), loadedMsg);
                    
                    // On the first navigation there is no current page to pass on. After that, the
                    // current URL reduced by UrlHelpers.getPureUrl is sent as a request header
                    // with the new load.
                    if (TextUtils.isEmpty(existedUrl)) {
                        view.loadUrl(url);
                    } else {
                        HashMap<String, String> header = new HashMap<>();
                        try {
                            String realUrl = UrlHelpers.getPureUrl(view.getUrl());
                            header.put(ByteStringDecrypter.decryptToString(new byte[] {}, 36), realUrl);
                            view.loadUrl(url, header);
                        } catch (Exception e) {
                            LOG.d(ByteStringDecrypter.decryptToString(new byte[] {}, 46), ByteStringDecrypter.decryptToString(new byte[] {}, 152), e);
                            // If building the header throws, the same URL is still loaded, just
                            // without the header.
                            view.loadUrl(url);
                        }
                    }
                    
                    // True tells the WebView the load was handled here, so it does not start a
                    // second one.
                    return true;
                }
                
                // Non-network schemes are handed to another app through an Intent with the decoded
                // action. If no activity can take it, startActivity throws and only a log line is
                // written. The method still returns true, so the WebView never tries to load the
                // scheme itself.
                String action = StringDecoder.decode(new byte[] {}, 177);
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(action, uri);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    String errorMsg = e.getMessage();
                    LOG.d(ByteStringDecrypter.decryptToString(new byte[] {}, 95), errorMsg);
                }
                
                return true;
            }
        });
        
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress arrives as 0 to 100, which matches the horizontal bar's default
                // maximum.
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        
        webView.setDownloadListener(new DownloadListener() {
            
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are passed to the browser. If the download URL is now the page's own
                // URL, going back returns the user to the page that linked it.
                Helpers.openByBrowser(activity, url);
                
                if (TextUtils.equals(url, webView.getUrl())) {
                    webView.goBack();
                }
            }
            
        });
    }
    
    private void initView() {
        // ADJUST_RESIZE shrinks the layout when the keyboard opens, so inputs in the page stay
        // visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        RelativeLayout containerRoot = new RelativeLayout(activity);
        
        webView = new WebView(activity);
        containerRoot.addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        
        // The hint covers the whole WebView and stays hidden until onReceivedError shows it for a
        // failed main-frame load.
        hintView = new TextView(activity);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        containerRoot.addView(hintView, params);
        hintView.setText(ByteStringDecrypter.decryptToString(new byte[] {}, 236));
        hintView.setBackgroundColor(Color.WHITE);
        hintView.setGravity(Gravity.CENTER);
        hintView.setVisibility(View.GONE);
        
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the hint is hidden, touches reach the page normally. While it is shown,
                // every touch is consumed, and lifting the finger hides the hint and reloads the
                // page.
                if (hintView.getVisibility() != View.VISIBLE) {
                    return false;
                }
                
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    hintView.setVisibility(View.GONE);
                    if (webView != null) {
                        webView.reload();
                    }
                }
                
                return true;
            }
        });
        
        // The bar is added after the WebView so it draws on top, as a strip 2 dp high at the top.
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        containerRoot.addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(activity, 2.0f)));
        
        activity.setContentView(containerRoot);
    }
    
    /**
     * Called from onDestroy. In mode 0 with no login, it reports a login result of 1 with no
     * account. In mode 1 with a payment still running, it closes the payment through
     * onPayFinished. Mode -1 or any other value does nothing.
     */
    private void notifyExit() {
        if (mode == 0) {
            if (!loginDone) {
                AccountManager.getInstance().notifyLoginResult(1, null, -1);
            }
        } else if (mode == 1) {
            if (PayManager.getInstance().isPaying()) {
                PayManager.getInstance().onPayFinished((Context) activity);
            }
        }
    }
    
    /**
     * Does nothing for an empty URL or a null webView. For a host that is not allowed, it removes
     * a named interface and returns without loading anything. Otherwise it adds the bridge,
     * appends one query parameter, sets the base cookies and loads the result.
     */
    public void loadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        
        if (!isHostAllowed(url)) {
            if (webView != null) {
                webView.removeJavascriptInterface(ByteStringDecrypter.decryptToString(new byte[] {}, 41));
            }
            return;
        }
        
        if (webView != null) {
            webView.addJavascriptInterface(new JsBridge(), ByteStringDecrypter.decryptToString(new byte[] {}, 59));
            HashMap<String, String> header = new HashMap<>();
            header.put(StringDecoder.decode(new byte[] {}, 118), StringDecoder.decode(new byte[] {}, 213));
            url = UrlHelpers.appendParams(url, header);
            // Cookies are set for the final URL before loadUrl, so the first request already
            // carries them.
            CookieHelper.setBaseCookies(activity, url);
            this.url = url;
            // Both fields receive the URL with the parameter appended, so the first page passes
            // the bridge's host check and a later logout resets cookies for it.
            loadedUrl = this.url;
            webView.loadUrl(this.url);
        }
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        // requestWindowFeature must run before initView calls setContentView, because Android
        // rejects feature requests once content exists.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView();
        configureWebView();
        setMode(params.get(ByteStringDecrypter.decryptToString(new byte[] {}, 124)));
        loadUrl(params.get(ByteStringDecrypter.decryptToString(new byte[] {}, 128)));
        
        // killOnBack changes only when this param is non-empty. parseBoolean gives true only for
        // "true" in any letter case and false for any other text.
        if (!TextUtils.isEmpty(params.get(StringDecoder.decode(new byte[] {}, 226)))) {
            killOnBack = Boolean.parseBoolean(params.get(StringDecoder.decode(new byte[] {}, 67)));
        }
    }
    
    @Override
    public boolean onBackPressed() {
        // Back first walks the WebView's history. Only on the first page does it kill the process
        // or defer to the base handler.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        
        if (killOnBack) {
            Helpers.killCurrentProcess();
        }
        
        return super.onBackPressed();
    }
    
    @Override
    public void onDestroy() {
        // notifyExit runs first, while mode and loginDone still hold their values.
        notifyExit();
        
        if (webView != null) {
            // The WebView is cleared, detached from its parent and destroyed. The field is then
            // set to null so later bridge calls and callbacks skip it through their null checks.
            webView.clearHistory();
            webView.removeAllViews();
            ViewParent parent = webView.getParent();
            ((ViewGroup) parent).removeView(webView);
            webView.destroy();
            webView = null;
        }
        
        super.onDestroy();
    }
    
    @Override
    public void onResume() {
        try {
            // Portrait is requested again on every resume. Any exception is logged so that resume
            // continues.
            if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Exception e) {
            String msg = ByteStringDecrypter.decryptToString(new byte[] {}, 79) + e.getMessage();
            LOG.e(ByteStringDecrypter.decryptToString(new byte[] {}, 168), msg);
        }
    }
    
    private void setHistoryCleared(boolean historyCleared) {
        this.historyCleared = historyCleared;
    }
    
    private void setLoginDone(boolean loginDone) {
        this.loginDone = loginDone;
    }
    
    /**
     * Empty text leaves mode unchanged. Text such as "1" sets mode to 1. Text that is not a number
     * is logged and also leaves mode unchanged.
     */
    private void setMode(String modeText) {
        try {
            if (!TextUtils.isEmpty(modeText)) {
                mode = Integer.valueOf(modeText);
            }
        } catch (NumberFormatException e) {
            String msg = e.toString();
            LOG.i(ByteStringDecrypter.decryptToString(new byte[] {}, 37), msg);
        }
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        
        if (requestCode == CODE_SINGLE_PERMISSION && grantResults.length > 0) {
            int grantResult = grantResults[0];
        }
    }
    
    private void setLoadedUrl(String loadedUrl) {
        this.loadedUrl = loadedUrl;
    }
    
    /**
     * Methods callable from page script. Each method except close checks the current loadedUrl
     * against isHostAllowed first. Each of those also reports any Throwable to StabilityMonitor
     * instead of letting it escape to the JavaScript thread.
     */
    public class JsBridge {
    
        @JavascriptInterface
        public void addAccountSecretParam(final String phpSessionId) {
            try {
                if (!isHostAllowed(loadedUrl))
                    return;
                
                CookieHelper.setAuthCookies(activity, phpSessionId);
            } catch (Throwable e) {
                StabilityMonitor.getInstance().reportException(e, true);
            }
        }
    
        @JavascriptInterface
        public void clearAllCookie() {
            try {
                LOG.e(StringDecoder.decode(new byte[] {}, 207), StringDecoder.decode(new byte[] {}, 108));
                if (!isHostAllowed(loadedUrl))
                    return;
                
                CookieHelper.clearAllCookies();
            } catch (Throwable e) {
                StabilityMonitor.getInstance().reportException(e, true);
            }
        }
    
        /**
         * A delay of 0 posts clearHistory to the WebView's own thread, because bridge calls arrive
         * on another thread. Any other value only sets historyCleared, which defers the clear
         * until the next visited-history update.
         */
        @JavascriptInterface
        public void clearHistory(final int delay) {
            try {
                if (!isHostAllowed(loadedUrl))
                    return;
                
                if (delay == 0) {
                    if (webView != null) {
                        webView.post(new Runnable() {
                            @Override
                            public void run() {
                                webView.clearHistory();
                            }
                        });
                    }
                } else {
                    setHistoryCleared(true);
                }
            } catch (Throwable e) {
                StabilityMonitor.getInstance().reportException(e, true);
            }
        }
    
        @JavascriptInterface
        public void doAntiAddiction(final String msisdn, final boolean bLogin) {
            LOG.i(StringDecoder.decode(new byte[] {}, 227), ByteStringDecrypter.decryptToString(new byte[] {}, 71));
            try {
                if (!isHostAllowed(loadedUrl))
                    return;
                
                SdkPluginManager.getInstance().init(activity.getApplicationContext(), msisdn, bLogin);
            } catch (Throwable e) {
                StabilityMonitor.getInstance().reportException(e, true);
            }
        }
    
        @JavascriptInterface
        public void forceKillGame() {
            try {
                if (!isHostAllowed(loadedUrl))
                    return;
                
                Helpers.killCurrentProcess();
            } catch (Throwable e) {
                StabilityMonitor.getInstance().reportException(e, true);
            }
        }
    
        /**
         * Returns the account name from UnionSdkManager. It returns an empty string when the host
         * check fails or a Throwable is caught.
         */
        @JavascriptInterface
        public String getFingerCode() {
            try {
                if (!isHostAllowed(loadedUrl))
                    return "";
                
                return UnionSdkManager.getInstance().getAccountName();
            } catch (Throwable e) {
                StabilityMonitor.getInstance().reportException(e, true);
            }
            return "";
        }
    
        @JavascriptInterface
        public void onPayResult(final int result, final String payOrder, final String productCode) {
            try {
                if (!isHostAllowed(loadedUrl))
                    return;
                
                PayManager.getInstance().setPayResult(result, payOrder, productCode);
            } catch (Throwable e) {
                StabilityMonitor.getInstance().reportException(e, true);
            }
        }
    
        /**
         * loginDone is set first, so the finish below does not lead notifyExit to report a failed
         * login. A cookie value and the account info are parsed from the same params string and
         * the account is registered. Then two tasks are queued: the UI task reports success,
         * restores order info and finishes, and the worker task encrypts the cookie. The order
         * between the two tasks is not fixed.
         */
        @JavascriptInterface
        public void onVivoAccountLogin(final String params) {
            try {
                if (!isHostAllowed(loadedUrl))
                    return;
                
                setLoginDone(true);
                final String cookieValue = CookieHelper.getCookie2(params);
                final AccountInfo accountInfo = CookieHelper.parseAppInfo(params);
                
                AccountManager.getInstance().setAccountInfo(accountInfo);
                com.vivo.sdkplugin.account.AccountManager.getInstance().register(activity.getPackageName(), accountInfo, null);
                
                ThreadUtils.runOnUiThread(new SafetyTask() {
                    @Override
                    public void doTask() {
                        AccountManager.getInstance().notifyLoginResult(0, accountInfo, -1);
                        PayManager.getInstance().restoreOrderInfo(params);
                        WebPageView.this.finish();
                    }
                });
                
                ThreadUtils.runOnWorkerThread(new SafetyTask() {
                    @Override
                    public void doTask() {
                        CookieSyncer.getInstance(activity).encryptCookie(accountInfo, cookieValue);
                    }
                });
            } catch (Throwable e) {
                StabilityMonitor.getInstance().reportException(e, true);
            }
        }
    
        /**
         * Only a delay of 1 acts. It clears all cookies through this bridge's clearAllCookie,
         * which repeats the host check. It then restores the base cookies for the URL last set by
         * loadUrl.
         */
        @JavascriptInterface
        public void onVivoAccountLogout(final int delay) {
            try {
                if (!isHostAllowed(loadedUrl))
                    return;
                
                if (delay == 1) {
                    clearAllCookie();
                    if (webView != null) {
                        CookieHelper.setBaseCookies(activity, url);
                    }
                }
            } catch (Throwable e) {
                StabilityMonitor.getInstance().reportException(e, true);
            }
        }
    
        /**
         * The order and product codes are only logged. The call itself ends the current payment
         * through onPayFinished.
         */
        @JavascriptInterface
        public void restartPay(String payOrder, String productCode) {
            try {
                if (!isHostAllowed(loadedUrl))
                    return;
                
                LOG.d(StringDecoder.decode(new byte[] {}, 162), StringDecoder.decode(new byte[] {}, 17) + payOrder + ByteStringDecrypter.decryptToString(new byte[] {}, 165)
                        + productCode);
                PayManager.getInstance().onPayFinished(activity);
            } catch (Throwable e) {
                StabilityMonitor.getInstance().reportException(e, true);
            }
        }
    
        /**
         * Unlike the other bridge methods, close has no host check, so any page holding the bridge
         * can finish the handler.
         */
        @JavascriptInterface
        public void close() {
            WebPageView.this.finish();
        }
    }
}
