package com.vivo.unionsdk.open;

/** The game's pay callback. */
public interface VivoPayCallback {
    void onVivoPayResult(int resultCode, OrderResultInfo orderResultInfo);
}
