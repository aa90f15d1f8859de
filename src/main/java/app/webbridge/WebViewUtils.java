/*
 * Static-only holder of shared mutable state and native entry points for web view work, and every
 * method is native. The four key strings are computed once during class initialization, after the
 * static block, and are final, so they never change afterwards.
 */
package app.webbridge;

import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoder;
import placement.PlacementConfig;

import android.support.util.mFSNf;
import android.view.View;
import android.webkit.WebView;

public class WebViewUtils {

    static {
        mFSNf.classesInit0(286);
    }

    /**
     * These static fields start at false and 0 and are shared by all callers, with no locking in
     * the Java code.
     */
    public static boolean debugEnabled;
    public static int loadCount;
    public static final String primaryKey =
            StringDecoder.decode(new byte[]{}, 185);
    public static final String secondaryKey =
            ByteStringDecrypter.decrypt(new byte[]{}, 210);
    public static final String tertiaryKey =
            StringDecoder.decode(new byte[]{}, 108);
    public static final String quaternaryKey =
            ByteStringDecrypter.decrypt(new byte[]{}, 143);
    public static int errorCode;

    public static native void OoOoo();

    public static native void oOo0OO(View pView, int pa, String pn, String pv);

    public static native int o0o0O0o0(String uid, String posUid, String moduleId);

    public static native void o0OO0o();

    public static native void o0o();

    public native static boolean OOo0OO0(String url);

    public native static void ooOOOoo(WebView webView);

    /**
     * Takes token before url and fullscreen before landscape, unlike WebViewService.OoOoo. Because
     * the types match, swapped arguments compile without any error, so check the order when
     * forwarding.
     */
    public static native boolean oO0o0O(String token, String url, boolean mute, boolean fullscreen,
                                        boolean landscape);

    public native static int oOOooO0(String token, String url, boolean muteByDefault,
                                     boolean focusOnDialog, boolean touchAllowed);

    public native static int o0o0oO0(String posUid, String moduleId);

    public native static void O0o0O0oo(View webView);

    public static native int O0o0ooO0(PlacementConfig.Detail d, boolean isLastAd,
                                      String tag, boolean isLoadingAd, boolean editable);

    public static native int OOOooo();

    public native static void Oo0ooOO(int errorCode, String errorMsg);

    public static native int O0o0oO(String token, boolean mute, boolean echo);
}
