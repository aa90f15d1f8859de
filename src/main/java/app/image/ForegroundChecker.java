/*
 * Finds the running process named after the package and reports whether its importance is
 * foreground.
 */
package app.image;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Whether the app's main process runs in the foreground.
 */
public final class ForegroundChecker {

    public static boolean isMainProcessForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // getRunningAppProcesses can return null, and that case counts as not foreground.
        if (processes == null) {
            return false;
        }
        String mainProcess = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (mainProcess.equals(process.processName)) {
                // The first match decides, and only IMPORTANCE_FOREGROUND counts; visible or
                // service importance gives false.
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        // When no listed process carries the package name, the result is false.
        return false;
    }
}
