/*
 * Takes a String and then four ints, the same types and order as GameActivity.sumbitRankData's
 * parameters. Because the ints share a type, a swapped pair still compiles, so check the argument
 * order by eye.
 */
package com.game;

import android.support.util.mFSNf;

public class GameActivityStrIntsTaskB implements Runnable {
    public final GameActivity gameActivity;
    public final String text;
    public final int count;
    public final int index;
    public final int code;
    public final int type;

    static { mFSNf.classesInit0(103); }

    public GameActivityStrIntsTaskB(GameActivity activity, String text, int count, int index, int code, int type) {
        this.gameActivity = activity;
        this.text = text;
        this.count = count;
        this.index = index;
        this.code = code;
        this.type = type;
    }

    @Override
    public native void run();
}
