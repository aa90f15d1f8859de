package com.vivo.mobilead.diskcache;

/** A text value to keep in a {@link DiskCache}, with how long it stays valid (0 or less: no limit). */
public class CacheValue {
    private final String value;
    private final long lifetimeMillis;

    public CacheValue(String value, long lifetimeMillis) {
        this.value = value;
        this.lifetimeMillis = lifetimeMillis;
    }

    public String getValue() {
        return value;
    }

    public long getLifetimeMillis() {
        return lifetimeMillis;
    }
}
