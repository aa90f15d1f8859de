package app.lifecycle2;

import android.support.util.mFSNf;

public class CheckTask implements Runnable {

    public final ActivityTracker tracker;

    static {
        mFSNf.classes2Init0(558);
    }

    public CheckTask(ActivityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public native void run();
}
