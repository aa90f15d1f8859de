package app.webbridge;

import app.sdk.AdResult;
import app.sdk.AdManager;
import app.sdk.AdRequest;

import android.support.util.mFSNf;

/**
 * Ad request callback with no fields, unlike WebViewServiceListener; its handler is native.
 */
public class WebViewUtilsCallback implements AdManager.RequestCallback {

    static {
        mFSNf.classesInit0(172);
    }

    @Override
    public native void OoOoo(AdRequest request, AdResult response);
}
