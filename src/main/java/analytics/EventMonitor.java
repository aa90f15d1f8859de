/*
 * Works on named events through a static instance. Natively, it records an event with its
 * arguments and answers boolean, int and long queries for each event name. It also accepts a list
 * of allowed names and takes an EventListener, which is an interface with no methods.
 */
package analytics;

import android.support.util.mFSNf;

import java.util.ArrayList;
import java.util.HashMap;

public class EventMonitor {

    public static EventMonitor instance;

    static {
        mFSNf.classesInit0(19);
    }

    public static native EventMonitor o0OO0o();

    public native void OoOoo(String event, HashMap<String, String> args);

    public native boolean OOOooo(String event);

    public native int O0o0ooO0(String event);

    public native long o0o0O0o0(String event);

    public native int oOOooO0(String event);

    public native void O0o0oO(ArrayList<String> whitelist);

    public native void o0o0oO0(EventListener listener);

    public interface EventListener {

    }

}
