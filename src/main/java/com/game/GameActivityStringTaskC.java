/*
 * Pairs a GameActivity with one String, set once; a static block runs mFSNf.classesInit0 before
 * the class is first used.
 */
package com.game;

import android.support.util.mFSNf;

public class GameActivityStringTaskC implements Runnable {
    public final GameActivity gameActivity;
    public final String text;

    static { mFSNf.classesInit0(206); }

    public GameActivityStringTaskC(GameActivity activity, String text) {
        this.gameActivity = activity;
        this.text = text;
    }

    @Override
    public native void run();
}
