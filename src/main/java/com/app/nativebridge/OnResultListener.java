package com.app.nativebridge;

/**
 * Receives whether a call succeeded and its result text.
 */
public interface OnResultListener {
    void onResult(boolean success, String result);
}
