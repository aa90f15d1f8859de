package com.app.nativebridge;

/**
 * A callback without arguments.
 */
public interface SimpleCallback {
    void onCallback();
}
