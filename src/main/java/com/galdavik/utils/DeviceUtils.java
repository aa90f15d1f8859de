/*
 * Reports the device's screen size in pixels, checks whether the OS is at or below SDK 25, and
 * reads the app's version code. getPhysicalScreenSize picks one of two private helpers by SDK
 * level and logs what it got. If either dimension is not positive, it falls back to the resource
 * display metrics. That covers the 0x0 Size a helper returns when no WindowManager is obtained.
 */
package com.galdavik.utils;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecoder;
import app.secure.NativeLog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.annotation.RequiresApi;

public class DeviceUtils {

    private static final String TAG =null;

    public static Pair<Integer, Integer> getPhysicalScreenSize(Context context){
        int width;
        int height;
        // SDK 30 and above measure the current window's bounds; older levels ask the default
        // display for its real size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            Size screenSize = getPhysicalScreenSize30(context);
            width = screenSize.getWidth();
            height = screenSize.getHeight();
            NativeLog.log(StringDecoder.decode(new byte[]{},76),
                    ByteStringDecrypter.decryptToString(new byte[]{},168)
                            + screenSize.getWidth() + StringDecoder.decode(new byte[]{},27) + screenSize.getHeight());
        } else {
            Size screenSize = getPhysicalScreenSize29(context);
            width = screenSize.getWidth();
            height = screenSize.getHeight();
            NativeLog.log(StringDecoder.decode(new byte[]{},16),
                    StringDecoder.decode(new byte[]{},248)
                            + screenSize.getWidth() + StringDecoder.decode(new byte[]{},210) + screenSize.getHeight());
        }
        // Both sides must be positive to be trusted, so a 0x0 result from a missing manager drops
        // to the display metrics below.
        if (width > 0 && height > 0){
            return new Pair<>(width, height);
        }
        width = context.getResources().getDisplayMetrics().widthPixels;
        height = context.getResources().getDisplayMetrics().heightPixels;
        return new Pair<>(width, height);
    }

    /**
     * 获取屏幕信息
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private static Size getPhysicalScreenSize29(Context context) {
        Point point = new Point();
        // The service name comes from a decoded string, and the cast assumes a WindowManager comes
        // back.
        WindowManager manager = (WindowManager) context.getSystemService(ByteStringDecrypter.decryptToString(new byte[]{},95));
        if (manager != null) {
            // getRealSize fills point with the full display size, including the system decoration
            // areas that getSize would leave out.
            manager.getDefaultDisplay().getRealSize(point);
            return new Size(point.x, point.y);
        }
        return new Size(0, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    private static Size getPhysicalScreenSize30(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(ByteStringDecrypter.decryptToString(new byte[]{},131));
        if (manager != null) {
            // These are the bounds of the current window, not of the whole display, so in
            // multi-window mode they can be smaller than the physical screen.
            WindowMetrics metrics = manager.getCurrentWindowMetrics();
            Rect bounds = metrics.getBounds();
            return new Size(bounds.width(), bounds.height());
        }
        return new Size(0, 0);
    }

    /**
     * True for every SDK level up to and including 25 (N_MR1), so both Android 7.0 and 7.1 return
     * true.
     */
    public static boolean isLowerThenAndroid7() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1;
    }

    /**
     * Returns 0 when the package lookup throws NameNotFoundException. From SDK 28 it reads the
     * long version code; earlier levels read the int versionCode field.
     */
    public static long getAppVersionCode(Context context) {
        long appVersionCode = 0;
        try {
            PackageInfo packageInfo = context.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.P) {
                appVersionCode = packageInfo.getLongVersionCode();
            }else{
                appVersionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(StringDecoder.decode(new byte[]{},133), ByteStringDecrypter.decryptToString(new byte[]{},128) + e.getMessage());
        }
        return appVersionCode;
    }
}
