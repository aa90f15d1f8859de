package com.GARVODOR.ads;

import android.support.util.mFSNf;

public class AdInfo {
    public String clickUrl;
    public int code;
    public String message;
    public String ownerId;
    public String sourceUrl;
    public String type;
    public String url;
    public String detail;

    // 加载本类的本地方法
    static {
        mFSNf.classes2Init0(219);
    }

    /**
     * Sets only these four fields. clickUrl, message and detail stay null and code stays 0 until
     * they are assigned.
     */
    public AdInfo(String type, String ownerId, String url, String sourceUrl) {
        this.type = type;
        this.ownerId = ownerId;
        this.url = url;
        this.sourceUrl = sourceUrl;
    }

    public native String getType();

    public native String getOwnerId();

    public native void update(String first, String second, String third, int value);
}
