package com.vivo.unionsdk.activity;

/** Told each state the activity state manager passes through. */
public interface ActivityStateListener {
    void onStateChanged(int state);
}
