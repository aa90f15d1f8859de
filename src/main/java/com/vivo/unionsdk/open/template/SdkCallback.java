package com.vivo.unionsdk.open.template;

import java.util.Map;

/** Told the result of an SDK call as key/value pairs. */
public interface SdkCallback {
    void onSdkResult(Map<String, String> result);
}
