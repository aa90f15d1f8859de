/*
 * Captures an int and a raw HashMap for a later native run(). The map reference is stored, not
 * copied, so caller edits made before run() are seen.
 */
package com.game;

import android.support.util.mFSNf;

import java.util.HashMap;

public class GameActivityIntMapTask implements Runnable {
    public final GameActivity gameActivity;
    public final int count;
    public final HashMap map;

    static { mFSNf.classesInit0(71); }

    public GameActivityIntMapTask(GameActivity activity, int count, HashMap map) {
        this.gameActivity = activity;
        this.count = count;
        this.map = map;
    }

    @Override
    public native void run();
}
