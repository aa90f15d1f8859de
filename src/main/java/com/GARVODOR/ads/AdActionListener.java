/*
 * Callback contract for one ad's events: shown, clicked, closed, loaded, and failed with an AdInfo
 * describing the error.
 */
package com.GARVODOR.ads;

public interface AdActionListener {
    void onShown(AdSession ad);
    void onClicked(AdSession ad);
    void onClosed(AdSession ad);
    void onLoaded(AdSession ad);
    void onFailed(AdSession ad, AdInfo error);
}
