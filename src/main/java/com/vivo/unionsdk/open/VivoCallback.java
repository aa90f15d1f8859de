package com.vivo.unionsdk.open;

public interface VivoCallback {
    void onCallbackResult(String method, String callerName, String apiResult);
}
