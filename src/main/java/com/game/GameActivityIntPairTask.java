/*
 * Holds two ints beside its GameActivity; because they are final, they cannot change between the
 * task being created and run() executing.
 */
package com.game;

import android.support.util.mFSNf;

public class GameActivityIntPairTask implements Runnable {
    public final GameActivity gameActivity;
    public final int count;
    public final int index;

    static { mFSNf.classesInit0(167); }

    public GameActivityIntPairTask(GameActivity activity, int count, int index) {
        this.gameActivity = activity;
        this.count = count;
        this.index = index;
    }

    @Override
    public native void run();
}
