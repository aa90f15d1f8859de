package com.renbezo.core.nativead;

import android.graphics.Bitmap;

/**
 * Single-method callback that receives the icon Bitmap once it has loaded.
 */
public interface IconLoadListener {
    void onIconLoadSuccess(Bitmap bitmap);
}
