/*
 * Stores a String and a GameActivity at construction; run() works natively with both when it is
 * executed.
 */
package com.game;

import android.support.util.mFSNf;

public class GameActivityStringTaskE implements Runnable {
    public final GameActivity gameActivity;
    public final String text;

    static { mFSNf.classesInit0(245); }

    public GameActivityStringTaskE(GameActivity activity, String text) {
        this.gameActivity = activity;
        this.text = text;
    }

    @Override
    public native void run();
}
