/*
 * Holds a String and an int beside the GameActivity as final fields, so a deferred run() sees the
 * values given at creation.
 */
package com.game;

import android.support.util.mFSNf;

public class GameActivityStrIntTask implements Runnable {
    public final GameActivity gameActivity;
    public final String text;
    public final int count;

    static { mFSNf.classesInit0(10); }

    public GameActivityStrIntTask(GameActivity activity, String text, int count) {
        this.gameActivity = activity;
        this.text = text;
        this.count = count;
    }

    @Override
    public native void run();
}
