package com.GARVODOR.ads;

import android.support.util.mFSNf;

/**
 * Starts with every flag false, no owner, position -1 and empty rather than null text. The fields
 * are public, so direct writes bypass the native setters.
 */
public class AdState {
    public boolean clicked = false;
    public boolean closed = false;
    public boolean failed = false;
    public AdSession owner = null;
    public int position = -1;
    public boolean shown = false;
    public String text = "";

    // 加载本类的本地方法
    static {
        mFSNf.classes2Init0(221);
    }

    public native void attach(AdSession adSession);

    public native void clear();

    public native String getText();

    public native void markStale();

    public native void reset();

    public native void setClosed();

    public native void setFailed();

    public native void setShown();

    public native void onFailure(AdInfo adInfo);

    public native void onShow(AdInfo adInfo);

    public native AdSession getOwner();

    public native int getPosition();

    public native void setOwner(AdSession adSession);

    public native void setSession(AdSession adSession);
}
