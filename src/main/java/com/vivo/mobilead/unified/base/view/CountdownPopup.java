package com.vivo.mobilead.unified.base.view;

import android.content.Context;

/** The leave-or-stay popup of a reward video that counts down the seconds still to watch. */
public class CountdownPopup extends SimplePopup {
    private final int countdown;
    private long startTime;

    public CountdownPopup(Context context, int countdown) {
        super(context);
        this.countdown = countdown;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
