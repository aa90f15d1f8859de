/*
 * Bridges OnResultListener to a fixed GameActivity: when the listener's owner calls onResult with
 * a flag and some text, the native body handles both.
 */
package com.game;

import android.support.util.mFSNf;

import com.app.nativebridge.OnResultListener;

public class GameActivityBooleanStringCallback implements OnResultListener {
    public final GameActivity gameActivity;

    static { mFSNf.classesInit0(143); }

    public GameActivityBooleanStringCallback(GameActivity activity) {
        this.gameActivity = activity;
    }

    @Override
    public native void onResult(boolean success, String result);
}
