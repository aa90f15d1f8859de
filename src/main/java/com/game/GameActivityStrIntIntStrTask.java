/*
 * Captures a String, two ints and another String, matching the parameter types of orderPay(String,
 * int, int, String) and orderPayWithType(String, int, int, String); the values are frozen until
 * run().
 */
package com.game;

import android.support.util.mFSNf;

public class GameActivityStrIntIntStrTask implements Runnable {
    public final GameActivity gameActivity;
    public final String text;
    public final int count;
    public final int index;
    public final String label;

    static { mFSNf.classesInit0(223); }

    public GameActivityStrIntIntStrTask(GameActivity activity, String text, int count, int index, String label) {
        this.gameActivity = activity;
        this.text = text;
        this.count = count;
        this.index = index;
        this.label = label;
    }

    @Override
    public native void run();
}
