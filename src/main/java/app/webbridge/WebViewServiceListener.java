/*
 * Ad request callback holding the WebViewService and JsBridge given at construction, so its native
 * handler can reach both for each request and result.
 */
package app.webbridge;

import app.sdk.AdResult;
import app.sdk.AdManager;
import app.sdk.AdRequest;

import android.support.util.mFSNf;

public class WebViewServiceListener implements AdManager.RequestCallback {

    static {
        mFSNf.classesInit0(96);
    }

    public final WebViewService service;
    public final JsBridge bridge;

    public WebViewServiceListener(WebViewService service, JsBridge bridge) {
        this.service = service;
        this.bridge = bridge;
    }

    @Override
    public native void OoOoo(AdRequest request, AdResult response);
}
