/*
 * Receives per-session results: the outcome of opening an ad with its error info, integer status
 * changes, clicks and native ad loads.
 */
package com.GARVODOR.ads;

/**
 * Status listener interface
 */
public interface AdStatusListener {
    void onOpenResult(AdSession ad, AdOpenResult result, AdInfo error);

    void onStatusChanged(AdSession ad, int status);

    void onClicked(AdSession ad);

    void onNativeLoaded(AdSession ad);
}
