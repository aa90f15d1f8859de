/*
 * Fixes a String and three ints at construction for a native run(). The final fields make the
 * values visible to whichever thread runs the task once construction finishes.
 */
package com.game;

import android.support.util.mFSNf;

public class GameActivityStrIntsTaskD implements Runnable {
    public final GameActivity gameActivity;
    public final String text;
    public final int count;
    public final int index;
    public final int code;

    static { mFSNf.classesInit0(67); }

    public GameActivityStrIntsTaskD(GameActivity activity, String text, int count, int index, int code) {
        this.gameActivity = activity;
        this.text = text;
        this.count = count;
        this.index = index;
        this.code = code;
    }

    @Override
    public native void run();
}
