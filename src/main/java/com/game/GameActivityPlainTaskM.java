/*
 * Holds a GameActivity and nothing else; a static block calls mFSNf.classesInit0 once before the
 * first instance is built.
 */
package com.game;

import android.support.util.mFSNf;

public class GameActivityPlainTaskM implements Runnable {
    public final GameActivity gameActivity;

    static { mFSNf.classesInit0(272); }

    public GameActivityPlainTaskM(GameActivity activity) {
        this.gameActivity = activity;
    }

    @Override
    public native void run();
}
