/*
 * Holds a final GameActivity for a native run(); nothing else is captured, so repeated runs see
 * identical input.
 */
package com.game;

import android.support.util.mFSNf;

public class GameActivityPlainTaskH implements Runnable {
    public final GameActivity gameActivity;

    static { mFSNf.classesInit0(186); }

    public GameActivityPlainTaskH(GameActivity activity) {
        this.gameActivity = activity;
    }

    @Override
    public native void run();
}
