/*
 * Keeps a static instance slot and a static native accessor, along with native instance methods.
 * CityCallback is an HTTP response listener that holds one IpCityUtils and handles each response
 * natively.
 */
package app.secure;

import android.support.util.mFSNf;

import app.api2.HttpRequest;
import app.api2.HttpResponse;

public class IpCityUtils {
    public static String TAG = "NetIpCityUtils";
    public static IpCityUtils instance;

    public IpCityUtils() {

    }

    static {
        mFSNf.classes2Init0(578);
    }

    public static native IpCityUtils o0OO0o();

    public native void oOOooO0();

    public native String OOOooo();

    public native String OoOoo();

    /**
     * The listener keeps the IpCityUtils given at construction for use when a response arrives.
     */
    public static class CityCallback implements HttpRequest.ResponseListener {
        public final IpCityUtils cityUtils;

        static {
            mFSNf.classes2Init0(627);
        }

        public CityCallback(IpCityUtils cityUtils) {
            this.cityUtils = cityUtils;
        }

        @Override
        public native void OoOoo(HttpResponse response);

    }
}
