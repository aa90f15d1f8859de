/*
 * Gathers static helpers the SDK shares: reading the running Application through a reflected
 * ActivityThread call, querying installed packages, naming the current process, checking device,
 * window and install flags, opening a url, parsing setting strings and hashing an APK's signing
 * certificate. getAppContext feeds isThirdApp and getSignatureSha256, and packageInfo feeds both
 * version getters. The failures these methods catch become null, -1, "" or a default value rather
 * than an exception.
 */
package com.vivo.unionsdk.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.view.WindowManager;

import dalvik.system.DexClassLoader;

/** Small helpers on packages, processes and values that the SDK shares. */
public final class Helpers {
    private Helpers() {
    }

    /** The running application, as the process knows it. */
    public static Context getAppContext() {
        try {
            // currentApplication is static, so invoke gets a null receiver.
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            // Any reflection failure, such as a missing class or method, gives null, so callers
            // must check for it.
            return null;
        }
    }

    private static PackageInfo packageInfo(Context context, String packageName) {
        // A null context or an empty name gives null before PackageManager is touched.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            // Flags 0 ask only for the basic PackageInfo, which is enough for the version code and
            // name.
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The version code of an installed package, -1 when it is not installed. */
    public static int getAppVersionCode(Context context, String packageName) {
        PackageInfo info = packageInfo(context, packageName);
        // A package that is not installed, or a null context, gives -1.
        return info == null ? -1 : info.versionCode;
    }

    public static String getAppVersionName(Context context, String packageName) {
        PackageInfo info = packageInfo(context, packageName);
        // A missing package gives "", but an installed package with no versionName can still give
        // null.
        return info == null ? "" : info.versionName;
    }

    /** The app's own version, as sent with requests. */
    public static String formatPackageVersion(Context context) {
        // Sends the versionCode as text, e.g. 1203 becomes "1203", and an unreadable own package
        // gives "-1". The context must not be null, since getPackageName is called on it first.
        return String.valueOf(getAppVersionCode(context, context.getPackageName()));
    }

    public static String getCurrentProcessNameNew(Context context) {
        // Application.getProcessName arrived in API 28 and needs no service lookup.
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A null running-process list skips the loop.
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                // The entry whose pid matches this process gives its name.
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        // When no entry matches, falls back to the package name, which is the default process
        // name.
        return context.getPackageName();
    }

    /** True when the SDK runs from a plug-in loaded at run time. */
    public static boolean isDynamicEnv() {
        // A DexClassLoader means this class was loaded from a dex file at run time rather than by
        // the app's own loader.
        return Helpers.class.getClassLoader() instanceof DexClassLoader;
    }

    /** True when the app is not part of the system image. */
    public static boolean isThirdApp() {
        Context context = getAppContext();
        if (context == null) {
            // With no Application reachable, the app counts as third-party.
            return true;
        }
        // A clear FLAG_SYSTEM bit gives true; a set bit means the app was installed with the
        // system image.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_SYSTEM) == 0;
    }

    public static boolean isVivoMobile() {
        // The comparison ignores case, so "VIVO" and "vivo" both match.
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isFullScreen(Activity activity) {
        // Only the window's FLAG_FULLSCREEN bit is read; system-UI visibility flags are not
        // checked.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    public static void killCurrentProcess() {
        // Ends this process at once, so no code after the call runs.
        Process.killProcess(Process.myPid());
    }

    public static void openByBrowser(Activity activity, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets the browser open in a task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            // A null url, a bad url or no activity able to handle it is logged here instead of
            // being thrown to the caller.
            LOG.e("Helpers", "no browser for " + url, e);
        }
    }

    public static boolean stringToBoolean(String value, boolean defaultValue) {
        // Null or empty text gives the default. Other text that is not "true" in any case gives
        // false, not the default, e.g. "yes" gives false and " TRUE " gives true.
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        return Boolean.parseBoolean(value.trim());
    }

    public static int stringToInt(String value, int defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            // Surrounding spaces are trimmed first, so " 42 " gives 42.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            // Text that is not a number, and values outside the int range such as "3000000000",
            // give the default.
            return defaultValue;
        }
    }

    /** The SHA-256 of the first signing certificate of an APK file, in hex; "" when it has none. */
    public static String getSignatureSha256(String apkPath) {
        Context context = getAppContext();
        // The Application's PackageManager is needed, so without it, or without a path, the result
        // is "".
        if (context == null || TextUtils.isEmpty(apkPath)) {
            return "";
        }
        // getPackageArchiveInfo parses the APK file at the path, not an installed package, and
        // GET_SIGNATURES fills in the signatures.
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (info == null || info.signatures == null || info.signatures.length == 0) {
            return "";
        }
        try {
            // Only the encoded bytes of the first certificate are hashed; any other signers are
            // ignored.
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256").digest(info.signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0-255, so %02x writes two lowercase digits,
                // e.g. byte -1 becomes "ff". The 32-byte digest gives 64 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            return "";
        }
    }
}
