/*
 * Takes one String followed by five ints, all final, given once to the constructor in that order.
 * Order matters because count, index, code, type and level all share the int type, so swapped
 * arguments compile silently.
 */
package com.game;

import android.support.util.mFSNf;

public class GameActivityStrIntsTask implements Runnable {
    public final GameActivity gameActivity;
    public final String text;
    public final int count;
    public final int index;
    public final int code;
    public final int type;
    public final int level;

    static { mFSNf.classesInit0(21); }

    public GameActivityStrIntsTask(GameActivity activity, String text, int count, int index, int code, int type, int level) {
        this.gameActivity = activity;
        this.text = text;
        this.count = count;
        this.index = index;
        this.code = code;
        this.type = type;
        this.level = level;
    }

    @Override
    public native void run();
}
