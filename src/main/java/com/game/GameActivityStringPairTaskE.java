/*
 * Keeps two String references and a GameActivity for later native work; values are set once and
 * read when run() executes.
 */
package com.game;

import android.support.util.mFSNf;

public class GameActivityStringPairTaskE implements Runnable {
    public final GameActivity gameActivity;
    public final String first;
    public final String second;

    static { mFSNf.classesInit0(284); }

    public GameActivityStringPairTaskE(GameActivity activity, String first, String second) {
        this.gameActivity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public native void run();
}
