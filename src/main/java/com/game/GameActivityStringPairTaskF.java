/*
 * Bundles text and label Strings with a GameActivity; because the fields are final, any thread
 * running the task sees them fully set.
 */
package com.game;

import android.support.util.mFSNf;

public class GameActivityStringPairTaskF implements Runnable {
    public final GameActivity gameActivity;
    public final String text;
    public final String label;

    static { mFSNf.classesInit0(63); }

    public GameActivityStringPairTaskF(GameActivity activity, String text, String label) {
        this.gameActivity = activity;
        this.text = text;
        this.label = label;
    }

    @Override
    public native void run();
}
