package app.lifecycle2;

import android.support.util.mFSNf;

public class ReportTask implements Runnable {

    public final ActivityTracker tracker;
    public final String key;

    static {
        mFSNf.classes2Init0(356);
    }

    public ReportTask(ActivityTracker tracker, String key) {
        this.tracker = tracker;
        this.key = key;
    }

    @Override
    public native void run();
}
