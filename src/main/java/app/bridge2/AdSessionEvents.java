/*
 * Passes the ads SDK's AdStatusListener callbacks for status changes, open results, clicks and
 * native-ad loads to one AdSession. Each callback receives the SDK's own AdSession type, which is
 * a different class from app.bridge2.AdSession, and is handled natively.
 */
package app.bridge2;

import android.support.util.mFSNf;

import com.GARVODOR.ads.AdInfo;
import com.GARVODOR.ads.AdOpenResult;
import com.GARVODOR.ads.AdStatusListener;

public class AdSessionEvents implements AdStatusListener {
    public final AdSession session;

    static {
        mFSNf.classesInit0(169);
    }

    public AdSessionEvents(AdSession adSession) {
        this.session = adSession;
    }

    @Override
    public native void onStatusChanged(com.GARVODOR.ads.AdSession ad, int status);

    @Override
    public native void onOpenResult(com.GARVODOR.ads.AdSession ad, AdOpenResult adOpenResult, AdInfo adInfo);

    @Override
    public native void onClicked(com.GARVODOR.ads.AdSession ad);

    @Override
    public native void onNativeLoaded(com.GARVODOR.ads.AdSession ad);
}
