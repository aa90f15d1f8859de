package com.GARVODOR.ads;

import android.support.util.mFSNf;

import com.renbezo.core.nativead.AdBase;

/**
 * Passes both listener callbacks on in native code. It keeps the track task given at construction.
 */
public class AdEventRelay implements AdEventListener {
    public final AdTrackTask task;

    // 加载本类的本地方法
    static {
        mFSNf.classes2Init0(533);
    }

    public AdEventRelay(AdTrackTask adTrackTask) {
        task = adTrackTask;
    }

    @Override
    public native void onEvent(String str, String str2);

    @Override
    public native void onResult(AdBase adBase);
}
