package com.vivo.ad.interstitial;

/** The interstitial ad's callback, handed to its view. */
public interface InterstitialCallback {
}
