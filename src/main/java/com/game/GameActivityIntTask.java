/*
 * Wraps one int and a GameActivity as a Runnable, so the work can be queued and performed later.
 */
package com.game;

import android.support.util.mFSNf;

public class GameActivityIntTask implements Runnable {
    public final GameActivity gameActivity;
    public final int count;

    static { mFSNf.classesInit0(277); }

    public GameActivityIntTask(GameActivity activity, int count) {
        this.gameActivity = activity;
        this.count = count;
    }

    @Override
    public native void run();
}
