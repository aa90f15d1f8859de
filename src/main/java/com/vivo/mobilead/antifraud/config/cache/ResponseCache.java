package com.vivo.mobilead.antifraud.config.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps the last body that failed for good, per address. */
public final class ResponseCache {
    private static final ResponseCache INSTANCE = new ResponseCache();
    private final Map<String, String> failed = new ConcurrentHashMap<>();

    public static ResponseCache getInstance() {
        return INSTANCE;
    }

    public void save(String payload, String url) {
        failed.put(url, payload);
    }
}
