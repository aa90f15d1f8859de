/*
 * Once this is set on a view, Android calls onClick on the main thread with that view; the
 * activity reference never changes.
 */
package com.game;

import android.support.util.mFSNf;
import android.view.View;

public class GameActivityClickListener implements View.OnClickListener {
    public final GameActivity gameActivity;

    static { mFSNf.classesInit0(240); }

    public GameActivityClickListener(GameActivity activity) {
        this.gameActivity = activity;
    }

    @Override
    public native void onClick(View view);
}
