/*
 * Freezes a GameActivity, two ints and a String in final fields, so whenever run() executes later
 * it sees exactly the values given at construction.
 */
package com.game;

import android.support.util.mFSNf;

public class GameActivityIntIntStringTask implements Runnable {
    public final GameActivity gameActivity;
    public final int count;
    public final int index;
    public final String text;

    static { mFSNf.classesInit0(46); }

    public GameActivityIntIntStringTask(GameActivity activity, int count, int index, String text) {
        this.gameActivity = activity;
        this.count = count;
        this.index = index;
        this.text = text;
    }

    @Override
    public native void run();
}
