package com.qq.e.comm.plugin.splash;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Splash settings: the preload interval of each position and the default ad size.
 */
public class SplashConfig {
    /**
     * Seconds between two preloads of a position; a position with no entry has no interval.
     */
    public static final Map<String, Long> preloadIntervals = new ConcurrentHashMap<>();
    /**
     * In milliseconds, on the same scale as the exposure duration.
     */
    public static int defaultSize;

    public static long getPreloadInterval(String posId) {
        Long interval = preloadIntervals.get(posId);
        return interval != null ? interval : 0L;
    }
}
