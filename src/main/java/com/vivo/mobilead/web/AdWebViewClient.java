/*
 * Decides where a page's link goes. Web links stay in the WebView, and every other scheme is sent
 * out as an ACTION_VIEW intent.
 */
package com.vivo.mobilead.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vivo.ad.model.AdModel;
import com.vivo.ic.webview.CommonWebView;

/**
 * The ad pages' web client: http(s) pages load in the view; any other scheme (a deep link, a
 * market link) is handed to the app that takes it.
 */
public class AdWebViewClient extends WebViewClient {
    private final Context context;

    /**
     * Each constructor keeps only the context. The views, option string, flags and ad model are
     * accepted but not stored.
     */
    public AdWebViewClient(Context context, CommonWebView webView, CommonWebView source, String sourceInfo, boolean landing) {
        this.context = context;
    }

    public AdWebViewClient(Context context, CommonWebView webView, CommonWebView source, String webOption, boolean landing,
                           AdModel adModel) {
        this.context = context;
    }

    public AdWebViewClient(Context context, CommonWebView webView, CommonWebView source, boolean landing, boolean smart,
                           AdModel adModel) {
        this.context = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false for a null url or an http/https url lets the WebView load it itself.
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets startActivity work even when the stored context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
        // Returns true even when no app took the link and the start failed, so the WebView never
        // tries to load a non-web scheme itself.
        return true;
    }
}
