/*
 * Captures a single String for a deferred native run(); the GameActivity field cannot be
 * reassigned after construction.
 */
package com.game;

import android.support.util.mFSNf;

public class GameActivityStringTaskH implements Runnable {
    public final GameActivity gameActivity;
    public final String text;

    static { mFSNf.classesInit0(135); }

    public GameActivityStringTaskH(GameActivity activity, String text) {
        this.gameActivity = activity;
        this.text = text;
    }

    @Override
    public native void run();
}
