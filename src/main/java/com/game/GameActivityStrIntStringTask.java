/*
 * Fixes String, int, String fields at construction, in the same order as orderPay(String, int,
 * String); run() is native and reads them through this object.
 */
package com.game;

import android.support.util.mFSNf;

public class GameActivityStrIntStringTask implements Runnable {
    public final GameActivity gameActivity;
    public final String text;
    public final int count;
    public final String label;

    static { mFSNf.classesInit0(42); }

    public GameActivityStrIntStringTask(GameActivity activity, String text, int count, String label) {
        this.gameActivity = activity;
        this.text = text;
        this.count = count;
        this.label = label;
    }

    @Override
    public native void run();
}
