/*
 * Holds only a GameActivity; queue it anywhere that accepts a Runnable, and run() performs its
 * native work later.
 */
package com.game;

import android.support.util.mFSNf;

public class GameActivityPlainTaskB implements Runnable {
    public final GameActivity gameActivity;

    static { mFSNf.classesInit0(233); }

    public GameActivityPlainTaskB(GameActivity activity) {
        this.gameActivity = activity;
    }

    @Override
    public native void run();
}
