/*
 * Its nine captured values match, in type and order, GameActivity's nine-argument orderPay(String,
 * int, String, String, int, String, String, String, String). All are final, so a queued run() sees
 * exactly what was passed, even on another thread.
 */
package com.game;

import android.support.util.mFSNf;

public class GameActivityMixedArgsTask implements Runnable {
    public final GameActivity gameActivity;
    public final String text;
    public final int count;
    public final String first;
    public final String second;
    public final int code;
    public final String key;
    public final String third;
    public final String fourth;
    public final String fifth;

    static { mFSNf.classesInit0(146); }

    /**
     * Assigns each argument to its field without checks, so null Strings pass through as null.
     */
    public GameActivityMixedArgsTask(GameActivity activity, String text, int count, String first, String second, int code, String key, String third, String fourth, String fifth) {
        this.gameActivity = activity;
        this.text = text;
        this.count = count;
        this.first = first;
        this.second = second;
        this.code = code;
        this.key = key;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public native void run();
}
