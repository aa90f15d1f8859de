/*
 * Service implementation whose methods are all native; four override ServiceType and two are
 * extra. o0OO0o takes the same view, int, string and string arguments as the WebViewEvalRunnable
 * constructor.
 */
package app.webbridge;

import app.service.ServiceType;

import android.support.util.mFSNf;
import android.view.View;

import com.razerdp.annotations.modules.ServiceImpl;

@ServiceImpl
public class WebViewService implements ServiceType {

    static {
        mFSNf.classesInit0(133);
    }

    @Override
    public native boolean oOOooO0();

    /**
     * Takes url before token and landscape before fullscreen; WebViewUtils.oO0o0O uses a different
     * order.
     */
    @Override
    public native boolean OoOoo(String url, String token, boolean mute, boolean landscape,
                                boolean fullscreen);

    @Override
    public native void o0OO0o(View view, int pa, String pn, String pv);

    public native void O0o0ooO0();

    @Override
    public native void OOOooo();

    public final native void o0o0O0o0();
}
