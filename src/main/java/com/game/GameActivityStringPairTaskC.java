package com.game;

import android.support.util.mFSNf;

/**
 * Stores text and label beside the activity; both are final, and a static block runs
 * mFSNf.classesInit0 once before the class is first used.
 */
public class GameActivityStringPairTaskC implements Runnable {
    public final GameActivity gameActivity;
    public final String text;
    public final String label;

    static { mFSNf.classesInit0(97); }

    public GameActivityStringPairTaskC(GameActivity activity, String text, String label) {
        this.gameActivity = activity;
        this.text = text;
        this.label = label;
    }

    @Override
    public native void run();
}
