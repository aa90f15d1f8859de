/*
 * A WebChromeClient that only keeps the context it was built with and hands it back from
 * getContext.
 */
package com.vivo.ic.webview;

import android.content.Context;
import android.webkit.WebChromeClient;

/** The library's chrome client for HTML pages. */
public class HtmlWebChromeClient extends WebChromeClient {
    private final Context context;

    public HtmlWebChromeClient(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
