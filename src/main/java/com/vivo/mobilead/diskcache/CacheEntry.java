package com.vivo.mobilead.diskcache;

/** A value read back from a {@link DiskCache}: its key, text and the time it expires (0: never). */
public class CacheEntry {
    private final String key;
    private final String value;
    private final long expireTime;

    CacheEntry(String key, String value, long expireTime) {
        this.key = key;
        this.value = value;
        this.expireTime = expireTime;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public boolean isExpired() {
        return expireTime > 0 && System.currentTimeMillis() > expireTime;
    }
}
