/*
 * Captures nothing but the GameActivity, so every run() of one instance works on the same
 * activity.
 */
package com.game;

import android.support.util.mFSNf;

public class GameActivityPlainTaskC implements Runnable {
    public final GameActivity gameActivity;

    static { mFSNf.classesInit0(94); }

    public GameActivityPlainTaskC(GameActivity activity) {
        this.gameActivity = activity;
    }

    @Override
    public native void run();
}
