package app.secure;

import android.app.Activity;

/**
 * Stand-in for the native device set-up of the secure module: nothing to set up here.
 */
public final class DeviceUtils {

    public static void setup(Activity activity) {
    }
}
