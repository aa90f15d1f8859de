/*
 * Runnable holding one final GameActivity reference, used by the native run() when executed.
 */
package com.game;

import android.support.util.mFSNf;

public class GameActivityPlainTaskL implements Runnable {
    public final GameActivity gameActivity;

    static { mFSNf.classesInit0(136); }

    public GameActivityPlainTaskL(GameActivity activity) {
        this.gameActivity = activity;
    }

    @Override
    public native void run();
}
