package com.vivo.mobilead.unified.base.view.overlay;

import com.vivo.ic.webview.CommonWebView;

/** Whether a page's download call is taken: from bridge version 2 on, only after the user touched the page. */
public class JsCallValidator {

    public static boolean isAllowed(int version, CommonWebView webView) {
        return version < 2 || (webView != null && webView.isClick());
    }
}
