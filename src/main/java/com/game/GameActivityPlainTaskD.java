/*
 * A GameActivity-only Runnable, whose static block runs mFSNf.classesInit0 once before the class
 * is first used.
 */
package com.game;

import android.support.util.mFSNf;

public class GameActivityPlainTaskD implements Runnable {
    public final GameActivity gameActivity;

    static { mFSNf.classesInit0(180); }

    public GameActivityPlainTaskD(GameActivity activity) {
        this.gameActivity = activity;
    }

    @Override
    public native void run();
}
