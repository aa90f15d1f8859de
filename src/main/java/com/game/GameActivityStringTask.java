/*
 * Captures one String and a GameActivity for a native run(); the constructor accepts null for
 * either without checking.
 */
package com.game;

import android.support.util.mFSNf;

public class GameActivityStringTask implements Runnable {
    public final GameActivity gameActivity;
    public final String text;

    static { mFSNf.classesInit0(210); }

    public GameActivityStringTask(GameActivity activity, String text) {
        this.gameActivity = activity;
        this.text = text;
    }

    @Override
    public native void run();
}
