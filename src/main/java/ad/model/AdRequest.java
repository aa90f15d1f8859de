package ad.model;

import android.support.util.mFSNf;

public class AdRequest {

    public String adUnitId;

    public String sessionId;

    public String token;

    public String url;

    public String platform;

    public String version;

    public String locale;

    public String region;

    static {
        mFSNf.classes2Init0(232);
    }

    public AdRequest() {}

    public AdRequest(String url) {
        this.url = url;
    }

    public native void O0o0O0oo(String value);

    public native String O0o0oO();

    public native String O0o0ooO0();

    public native String OOOooo();

    public native void OOo0OO0(String value);

    public native void OOoOOo(String value);

    public native void Oo0ooOO(String value);

    public native String OoOoo();

    public native String o0OO0o();

    public native void o0o(String value);

    public native String o0o0O0o0();

    public native String o0o0oO0();

    public native void oO0o0O(String value);

    public native String oOOooO0();

    public native void oOo0OO(String value);

    public native void ooOOOoo(String value);

    @Override
    public native String toString();
}
