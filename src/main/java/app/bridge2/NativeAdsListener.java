/*
 * Stateless AdManager.RequestCallback for native-ad requests; the native OoOoo method receives
 * each AdRequest together with its AdResult.
 */
package app.bridge2;

import app.sdk.AdManager;
import app.sdk.AdRequest;
import app.sdk.AdResult;

import android.support.util.mFSNf;

public class NativeAdsListener implements AdManager.RequestCallback {
    static {
        mFSNf.classesInit0(241);
    }

    public NativeAdsListener() {
    }

    @Override
    public native void OoOoo(AdRequest request, AdResult result);
}
