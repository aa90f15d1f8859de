/*
 * Holds a single final String with its activity, so a deferred run() gets exactly the text passed
 * in.
 */
package com.game;

import android.support.util.mFSNf;

public class GameActivityStringTaskB implements Runnable {
    public final GameActivity gameActivity;
    public final String text;

    static { mFSNf.classesInit0(54); }

    public GameActivityStringTaskB(GameActivity activity, String text) {
        this.gameActivity = activity;
        this.text = text;
    }

    @Override
    public native void run();
}
