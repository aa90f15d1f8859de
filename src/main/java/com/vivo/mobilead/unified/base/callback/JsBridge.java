package com.vivo.mobilead.unified.base.callback;

import android.content.Context;

import com.vivo.ic.webview.CommonWebView;

/** The light components' bridge object that an ad page reaches through its web view. */
public class JsBridge {
    private final Context context;
    private final CommonWebView webView;
    private final ComponentsListener listener;

    public JsBridge(Context context, CommonWebView webView, ComponentsListener listener) {
        this.context = context;
        this.webView = webView;
        this.listener = listener;
    }
}
