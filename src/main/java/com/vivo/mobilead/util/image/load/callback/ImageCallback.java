package com.vivo.mobilead.util.image.load.callback;

import android.graphics.Bitmap;

import com.vivo.mobilead.model.VivoAdError;

import java.io.File;

/** Told how an image load ended: a still image, the bytes and file of a GIF, or an error. */
public abstract class ImageCallback {

    public void onBitmapLoaded(String url, Bitmap bitmap) {
    }

    public void onFileLoaded(String url, byte[] data, File file) {
    }

    public void onError(VivoAdError error) {
    }
}
