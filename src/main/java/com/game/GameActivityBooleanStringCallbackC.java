/*
 * Implements OnResultListener with a final GameActivity field, so every result delivered through
 * onResult applies to the activity given to the constructor.
 */
package com.game;

import android.support.util.mFSNf;

import com.app.nativebridge.OnResultListener;

public class GameActivityBooleanStringCallbackC implements OnResultListener {
    public final GameActivity gameActivity;

    static { mFSNf.classesInit0(203); }

    public GameActivityBooleanStringCallbackC(GameActivity activity) {
        this.gameActivity = activity;
    }

    @Override
    public native void onResult(boolean success, String result);
}
