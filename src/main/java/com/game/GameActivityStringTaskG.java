/*
 * Holds a String beside its GameActivity; nothing is validated, so a null text reaches run() as
 * null.
 */
package com.game;

import android.support.util.mFSNf;

public class GameActivityStringTaskG implements Runnable {
    public final GameActivity gameActivity;
    public final String text;

    static { mFSNf.classesInit0(151); }

    public GameActivityStringTaskG(GameActivity activity, String text) {
        this.gameActivity = activity;
        this.text = text;
    }

    @Override
    public native void run();
}
