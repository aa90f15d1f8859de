/*
 * The activity is the only captured state, set once in the constructor and read when run()
 * executes.
 */
package com.game;

import android.support.util.mFSNf;

public class GameActivityPlainTaskF implements Runnable {
    public final GameActivity gameActivity;

    static { mFSNf.classesInit0(86); }

    public GameActivityPlainTaskF(GameActivity activity) {
        this.gameActivity = activity;
    }

    @Override
    public native void run();
}
