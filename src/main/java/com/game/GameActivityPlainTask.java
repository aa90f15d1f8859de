/*
 * A Runnable with no captured value beyond its GameActivity; run() acts natively through that
 * single reference.
 */
package com.game;

import android.support.util.mFSNf;

public class GameActivityPlainTask implements Runnable {
    public final GameActivity gameActivity;

    static { mFSNf.classesInit0(57); }

    public GameActivityPlainTask(GameActivity activity) {
        this.gameActivity = activity;
    }

    @Override
    public native void run();
}
