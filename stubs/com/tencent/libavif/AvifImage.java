package com.tencent.libavif;

import android.graphics.Bitmap;

/**
 * Stand-in for a decoded AVIF frame of the native library; the stand-in decoder never makes one.
 */
public class AvifImage {

    public Bitmap getBitmap(boolean copy) {
        return null;
    }

    public void destroy() {
    }
}
