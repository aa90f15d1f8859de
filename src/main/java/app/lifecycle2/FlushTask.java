package app.lifecycle2;

import android.support.util.mFSNf;

public class FlushTask implements Runnable {

    public final ActivityTracker tracker;

    static {
        mFSNf.classes2Init0(659);
    }

    public FlushTask(ActivityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public native void run();
}
