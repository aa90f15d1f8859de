/*
 * Stores a final GameActivity reference; run() is native and takes no extra inputs from this
 * object.
 */
package com.game;

import android.support.util.mFSNf;

public class GameActivityPlainTaskE implements Runnable {
    public final GameActivity gameActivity;

    static { mFSNf.classesInit0(58); }

    public GameActivityPlainTaskE(GameActivity activity) {
        this.gameActivity = activity;
    }

    @Override
    public native void run();
}
