/*
 * Captures just its GameActivity, so work queued through it carries no arguments of its own.
 */
package com.game;

import android.support.util.mFSNf;

public class GameActivityPlainTaskK implements Runnable {
    public final GameActivity gameActivity;

    static { mFSNf.classesInit0(163); }

    public GameActivityPlainTaskK(GameActivity activity) {
        this.gameActivity = activity;
    }

    @Override
    public native void run();
}
