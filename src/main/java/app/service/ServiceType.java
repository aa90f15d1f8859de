package app.service;

import android.view.View;

/**
 * The web view service that the native registry hands out.
 */
public interface ServiceType {
    boolean oOOooO0();

    boolean OoOoo(String url, String token, boolean mute, boolean landscape, boolean fullscreen);

    void o0OO0o(View view, int pa, String pn, String pv);

    void OOOooo();
}
