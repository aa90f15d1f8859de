/*
 * A GameActivity-only task; the reference can be read safely from any thread once construction
 * finishes, because the field is final.
 */
package com.game;

import android.support.util.mFSNf;

public class GameActivityPlainTaskJ implements Runnable {
    public final GameActivity gameActivity;

    static { mFSNf.classesInit0(52); }

    public GameActivityPlainTaskJ(GameActivity activity) {
        this.gameActivity = activity;
    }

    @Override
    public native void run();
}
