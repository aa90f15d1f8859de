/*
 * Implements SimpleCallback; onCallback takes no arguments, so the GameActivity fixed at
 * construction is the only state this object carries.
 */
package com.game;

import android.support.util.mFSNf;

import com.app.nativebridge.SimpleCallback;

public class GameActivityCallback implements SimpleCallback {
    public final GameActivity gameActivity;

    static { mFSNf.classesInit0(267); }

    public GameActivityCallback(GameActivity activity) {
        this.gameActivity = activity;
    }

    @Override
    public native void onCallback();
}
