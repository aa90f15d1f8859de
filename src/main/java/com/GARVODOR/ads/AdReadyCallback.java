package com.GARVODOR.ads;

/**
 * Single-method callback with no arguments, so it can be given as a lambda.
 */
public interface AdReadyCallback {
    void onReady();
}
