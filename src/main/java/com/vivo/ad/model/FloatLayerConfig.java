package com.vivo.ad.model;

/** One float layer of a video ad: where and from when to when it shows. */
public class FloatLayerConfig {
    public String getId() { return ""; }
    public int getPosition() { return 0; }
    public long getStartTime() { return 0L; }
    public long getEndTime() { return 0L; }
    public boolean isEnabled() { return false; }
}
