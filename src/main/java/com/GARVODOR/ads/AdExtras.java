package com.GARVODOR.ads;

import android.support.util.mFSNf;

import java.util.HashMap;

/**
 * values starts null, and nothing in this class creates the map.
 */
public class AdExtras {
    public HashMap<String, String> values = null;

    // 加载本类的本地方法
    static {
        mFSNf.classes2Init0(332);
    }

    public native boolean containsKey(String str);

    public native String get(String str);

    public native String getKey();

    public native String getName();
}
