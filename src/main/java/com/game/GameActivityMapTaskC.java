/*
 * Stores a raw HashMap and a GameActivity; a static block runs mFSNf.classesInit0 once before
 * first use, and run() then works natively.
 */
package com.game;

import android.support.util.mFSNf;

import java.util.HashMap;

public class GameActivityMapTaskC implements Runnable {
    public final GameActivity gameActivity;
    public final HashMap map;

    static { mFSNf.classesInit0(217); }

    public GameActivityMapTaskC(GameActivity activity, HashMap map) {
        this.gameActivity = activity;
        this.map = map;
    }

    @Override
    public native void run();
}
