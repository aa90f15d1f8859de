/*
 * Its eight captured values follow GameActivity's orderPay(int, int, String, String, int, String,
 * String, String). The final fields keep the constructor's values for whenever run() executes.
 */
package com.game;

import android.support.util.mFSNf;

public class GameActivityMixedArgsTaskD implements Runnable {
    public final GameActivity gameActivity;
    public final int count;
    public final int index;
    public final String first;
    public final String second;
    public final int code;
    public final String key;
    public final String third;
    public final String fourth;

    static { mFSNf.classesInit0(264); }

    /**
     * No checks are done; the int arguments share a type, so their order is unchecked by the
     * compiler.
     */
    public GameActivityMixedArgsTaskD(GameActivity activity, int count, int index, String first, String second, int code, String key, String third, String fourth) {
        this.gameActivity = activity;
        this.count = count;
        this.index = index;
        this.first = first;
        this.second = second;
        this.code = code;
        this.key = key;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public native void run();
}
