/*
 * Same field layout as GameActivityIntsStringTask, but as a separate class with its own
 * classesInit0 number and its own native run(); the three ints share one type, so argument order
 * is unchecked.
 */
package com.game;

import android.support.util.mFSNf;

public class GameActivityIntsStringTaskB implements Runnable {
    public final GameActivity gameActivity;
    public final int count;
    public final int index;
    public final int code;
    public final String text;

    static { mFSNf.classesInit0(148); }

    public GameActivityIntsStringTaskB(GameActivity activity, int count, int index, int code, String text) {
        this.gameActivity = activity;
        this.count = count;
        this.index = index;
        this.code = code;
        this.text = text;
    }

    @Override
    public native void run();
}
