/*
 * Fixes one text value for later native work, so queued execution always sees the text from
 * construction time.
 */
package com.game;

import android.support.util.mFSNf;

public class GameActivityStringTaskF implements Runnable {
    public final GameActivity gameActivity;
    public final String text;

    static { mFSNf.classesInit0(258); }

    public GameActivityStringTaskF(GameActivity activity, String text) {
        this.gameActivity = activity;
        this.text = text;
    }

    @Override
    public native void run();
}
