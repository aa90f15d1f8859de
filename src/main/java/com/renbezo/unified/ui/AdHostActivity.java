package com.renbezo.unified.ui;

/**
 * Interstitial ("plaque") ad agent; its listeners and callbacks hold it.
 */
public class AdHostActivity {
}
