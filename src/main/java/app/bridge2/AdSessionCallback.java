/*
 * Receives the HTTP response for one AdSession through the ResponseListener callback, which a
 * native method handles using the session passed in at construction.
 */
package app.bridge2;

import android.support.util.mFSNf;

import app.api2.HttpRequest;
import app.api2.HttpResponse;

public class AdSessionCallback implements HttpRequest.ResponseListener {
    public final AdSession session;

    static {
        mFSNf.classesInit0(292);
    }

    public AdSessionCallback(AdSession adSession) {
        this.session = adSession;
    }

    @Override
    public native void OoOoo(HttpResponse httpResponse);
}
