/*
 * Pairs an int and a String with a GameActivity for a deferred native run(); null text is
 * accepted, since the constructor checks nothing.
 */
package com.game;

import android.support.util.mFSNf;

public class GameActivityIntStringTask implements Runnable {
    public final GameActivity gameActivity;
    public final int count;
    public final String text;

    static { mFSNf.classesInit0(99); }

    public GameActivityIntStringTask(GameActivity activity, int count, String text) {
        this.gameActivity = activity;
        this.count = count;
        this.text = text;
    }

    @Override
    public native void run();
}
