/*
 * Runnable that captures a view, an int and two strings for its native run; the constructor
 * arguments pa, pn and pv become position, name and value.
 */
package app.webbridge;

import android.os.Build;
import android.support.util.mFSNf;
import android.view.View;

import androidx.annotation.RequiresApi;

public class WebViewEvalRunnable implements Runnable {

    static {
        mFSNf.classesInit0(70);
    }

    public final String name;
    public final int position;
    public final View view;
    public final String value;

    public WebViewEvalRunnable(View view, int pa, String pn, String pv) {
        this.view = view;
        position = pa;
        name = pn;
        value = pv;
    }

    /**
     * The annotation marks run as needing API level ICE_CREAM_SANDWICH_MR1 or later.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    public native void run();
}
