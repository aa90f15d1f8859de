/*
 * Fixes two Strings, text and label, at creation; run() is native and reads them through this
 * object whenever it is executed.
 */
package com.game;

import android.support.util.mFSNf;

public class GameActivityStringPairTaskG implements Runnable {
    public final GameActivity gameActivity;
    public final String text;
    public final String label;

    static { mFSNf.classesInit0(104); }

    public GameActivityStringPairTaskG(GameActivity activity, String text, String label) {
        this.gameActivity = activity;
        this.text = text;
        this.label = label;
    }

    @Override
    public native void run();
}
