/*
 * Wraps one String and a GameActivity as a Runnable, so the work can be queued and performed
 * later.
 */
package com.game;

import android.support.util.mFSNf;

public class GameActivityStringTaskI implements Runnable {
    public final GameActivity gameActivity;
    public final String text;

    static { mFSNf.classesInit0(68); }

    public GameActivityStringTaskI(GameActivity activity, String text) {
        this.gameActivity = activity;
        this.text = text;
    }

    @Override
    public native void run();
}
