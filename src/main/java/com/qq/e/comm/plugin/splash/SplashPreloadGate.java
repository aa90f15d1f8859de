/*
 * Rate-limits splash preloading per posId with a timestamp kept in shared preferences. It returns
 * true and records the current time on the first call, or once the configured interval in seconds
 * has passed. The read and the write happen together under preloadLock.
 */
package com.qq.e.comm.plugin.splash;

import app.image.Logger;
import app.image.SharedPrefsHelper;

public class SplashPreloadGate {
    public static final Object stateLock = new Object();
    public static final Object preloadLock = new Object();
    public static final Object sharedLock = new Object();

    public static boolean shouldPreload(String posId) {
        synchronized (preloadLock) {
            String key = "preloadTime" + posId; // 上次预加载时间
            long lastTime = SharedPrefsHelper.getLongPref(key, 0L);
            long current = System.currentTimeMillis();
            // The interval is in seconds: an interval of 30 with lastTime 1000 gives next = 31000
            // ms.
            long next = lastTime + SplashConfig.getPreloadInterval(posId) * 1000; // 下次预加载
            Logger.logVerbose("preload last called time:" + lastTime + " current:" + current + " next:" + next);
            // The comparison is strict, so a call at exactly next returns false.
            if (lastTime == 0 || current > next) { // 首次预加载或已过间隔
                SharedPrefsHelper.putLongPref(key, current);
                return true; // 可预加载
            }
            return false;
        }
    }
}
