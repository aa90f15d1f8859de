/*
 * Keeps configuration state in a public static instance and a pendingList of strings. Its native
 * methods take key/value maps, a string list and an EventMonitor.EventListener, and the static
 * accessor is native too.
 */
package analytics;

import android.support.util.mFSNf;

import java.util.ArrayList;
import java.util.HashMap;

public class ConfigHolder {
    public static ConfigHolder instance;
    public ArrayList<String> pendingList;

    static {
        mFSNf.classesInit0(29);
    }

    public static native ConfigHolder oOOooO0();

    public final native void OoOoo(HashMap<String, String> data);

    public final native void OOOooo(HashMap<String, String> data);

    public native void O0o0ooO0(ArrayList<String> configData);

    public native void o0OO0o(String context, HashMap<String, String> args);

    public native void o0o0O0o0(EventMonitor.EventListener listener);

}
