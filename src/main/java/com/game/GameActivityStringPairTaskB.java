package com.game;

import android.support.util.mFSNf;

/**
 * Captures a pair of Strings with its GameActivity; they cannot change afterwards, so a queued
 * run() gets exactly the pair it was built with.
 */
public class GameActivityStringPairTaskB implements Runnable {
    public final GameActivity gameActivity;
    public final String first;
    public final String second;

    static { mFSNf.classesInit0(145); }

    public GameActivityStringPairTaskB(GameActivity activity, String first, String second) {
        this.gameActivity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public native void run();
}
