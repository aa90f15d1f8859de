/*
 * Its fields match, in type and order, the parameters of GameActivity.notifyNotification: int,
 * String, long, int, HashMap. All are final; extra is the caller's map itself, not a copy, so
 * later changes to it are visible in run().
 */
package com.game;

import android.support.util.mFSNf;

import java.util.HashMap;

public class GameActivityLongMapTask implements Runnable {
    public final GameActivity gameActivity;
    public final int count;
    public final String text;
    public final long time;
    public final int type;
    public final HashMap extra;

    static { mFSNf.classesInit0(200); }

    public GameActivityLongMapTask(GameActivity activity, int count, String text, long time, int type, HashMap extra) {
        this.gameActivity = activity;
        this.count = count;
        this.text = text;
        this.time = time;
        this.type = type;
        this.extra = extra;
    }

    @Override
    public native void run();
}
