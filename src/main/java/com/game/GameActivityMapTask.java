/*
 * Keeps the caller's HashMap by reference, with a GameActivity, for a deferred native run(); the
 * map is raw-typed, so nothing checks its entries.
 */
package com.game;

import android.support.util.mFSNf;

import java.util.HashMap;

public class GameActivityMapTask implements Runnable {
    public final GameActivity gameActivity;
    public final HashMap map;

    static { mFSNf.classesInit0(178); }

    public GameActivityMapTask(GameActivity activity, HashMap map) {
        this.gameActivity = activity;
        this.map = map;
    }

    @Override
    public native void run();
}
