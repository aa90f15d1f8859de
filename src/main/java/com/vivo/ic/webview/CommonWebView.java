package com.vivo.ic.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.CookieManager;
import android.webkit.WebView;

/**
 * Web view of the ad pages: JavaScript on, third-party cookies only where {@link #isCookieAccess}
 * allows them; with finger monitoring it notes whether the user has clicked on the page.
 */
public class CommonWebView extends WebView {
    protected boolean isCookieAccess;
    private boolean fingerMonitor;
    private boolean clicked;

    public CommonWebView(Context context, boolean fingerMonitor) {
        super(context);
        this.fingerMonitor = fingerMonitor;
        init();
    }

    public CommonWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    @Override
    public void loadUrl(String url) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, isCookieAccess);
        super.loadUrl(url);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (fingerMonitor && event.getAction() == MotionEvent.ACTION_UP) {
            clicked = true;
        }
        return super.onTouchEvent(event);
    }

    public boolean isClick() {
        return clicked;
    }
}
