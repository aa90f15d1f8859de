/*
 * Holds two final Strings and a GameActivity, fixed at construction, for a native run(); null
 * Strings are accepted, since the constructor checks nothing.
 */
package com.game;

import android.support.util.mFSNf;

public class GameActivityStringPairTask implements Runnable {
    public final GameActivity gameActivity;
    public final String first;
    public final String second;

    static { mFSNf.classesInit0(213); }

    public GameActivityStringPairTask(GameActivity activity, String first, String second) {
        this.gameActivity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public native void run();
}
