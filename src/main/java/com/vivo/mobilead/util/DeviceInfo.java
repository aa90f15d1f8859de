package com.vivo.mobilead.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import java.util.Locale;
import java.util.TimeZone;

/** The device facts sent with ad requests, read from the system. */
public class DeviceInfo {
    private static volatile DeviceInfo instance;
    private final Context context;

    private DeviceInfo(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DeviceInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceInfo.class) {
                if (instance == null) {
                    instance = new DeviceInfo(context);
                }
            }
        }
        return instance;
    }

    private DisplayMetrics metrics() {
        return context.getResources().getDisplayMetrics();
    }

    public int getScreenWidth() {
        return metrics().widthPixels;
    }

    public int getScreenHeight() {
        return metrics().heightPixels;
    }

    /** The screen's width and height in pixels, as "width*height". */
    public String getScreenSize() {
        return getScreenWidth() + "*" + getScreenHeight();
    }

    public int getDensityDpi() {
        return metrics().densityDpi;
    }

    public int getOrientation() {
        return context.getResources().getConfiguration().orientation;
    }

    public String getModel() {
        return Build.MODEL;
    }

    /** The advertising id; there is no ads service to ask here, so it is "". */
    public String getGaid() {
        return "";
    }

    public String getLocale() {
        return Locale.getDefault().toString();
    }

    /** The battery charge in percent, -1 when unknown. */
    public int getBatteryLevel() {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return -1;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
    }

    /** When the device booted, in milliseconds since the epoch. */
    public long getBootTime() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    public String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    /** Whether an IMEI could be read: 0, since the app holds no phone-state permission to read it. */
    public int getImeiState() {
        return 0;
    }
}
