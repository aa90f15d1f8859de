/*
 * Records whether an item was shown or clicked, plus five long timestamps for show, click,
 * request, generic event and first trigger. AdController keeps one of these per integer id in its
 * adListeners map.
 */
package analytics;

import android.support.util.mFSNf;

public class SessionState {
    public boolean shown;
    public boolean clicked;
    public long lastShownTime;
    public long lastClickTime;
    public long lastRequestTime;
    public long lastEventTime;
    public long firstTriggerTime;

    static {
        mFSNf.classesInit0(279);
    }

    public native boolean OOOooo();
    public native void O0o0oO();
    public native void O0o0ooO0();
    public native void o0o0O0o0();
    public native void o0o0oO0();
    public native void oOOooO0();
    public native boolean o0OO0o();
    public final native String OoOoo();
}
