package com.vivo.unionsdk.open;

/** The game's account callback. */
public interface VivoAccountCallback {
    void onVivoAccountLogin(String name, String openId, String authToken);

    void onVivoAccountLogout(int requestCode);

    void onVivoAccountLoginCancel();
}
