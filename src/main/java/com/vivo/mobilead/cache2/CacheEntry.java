package com.vivo.mobilead.cache2;

/** One line of the video cache's index: the entry's state, file name, key, size and last update time. */
public class CacheEntry {
    public String state;
    public String fileName;
    public String key;
    public long size;
    public long updateTime;
}
