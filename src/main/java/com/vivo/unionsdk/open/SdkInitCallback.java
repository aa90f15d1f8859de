package com.vivo.unionsdk.open;

/** Told when the SDK client has finished its init. */
public interface SdkInitCallback {
    void onInitFinished();
}
