package com.GARVODOR.ads;

import android.support.util.mFSNf;

/**
 * Runnable pairing a platform with the data it handles. Both fields are final, so one task serves
 * one response.
 */
public class AdResponseTask implements Runnable {
    public final AdPlatform handler;
    public final AdExtras data;

    // 加载本类的本地方法
    static {
        mFSNf.classes2Init0(100);
    }

    public AdResponseTask(AdCore loader, AdPlatform platform, AdExtras data) {
        handler = platform;
        this.data = data;
    }

    @Override
    public native void run();
}
