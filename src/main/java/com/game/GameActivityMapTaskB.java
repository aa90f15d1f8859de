/*
 * Runnable around a GameActivity and a shared HashMap; because the map is not copied, run() sees
 * any change made between construction and execution.
 */
package com.game;

import android.support.util.mFSNf;

import java.util.HashMap;

public class GameActivityMapTaskB implements Runnable {
    public final GameActivity gameActivity;
    public final HashMap map;

    static { mFSNf.classesInit0(227); }

    public GameActivityMapTaskB(GameActivity activity, HashMap map) {
        this.gameActivity = activity;
        this.map = map;
    }

    @Override
    public native void run();
}
