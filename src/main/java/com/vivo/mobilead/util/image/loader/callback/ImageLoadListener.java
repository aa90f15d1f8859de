/*
 * Maps the three ImageCallback outcomes onto other names: a bitmap and a file both become an
 * onLoaded overload, and an error becomes onFailed. Subclasses override only the outcomes they
 * need, and the rest do nothing.
 */
package com.vivo.mobilead.util.image.loader.callback;

import android.graphics.Bitmap;

import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.image.load.callback.ImageCallback;

import java.io.File;

/** An image callback under the names {@code onLoaded} and {@code onFailed}. */
public abstract class ImageLoadListener extends ImageCallback {

    @Override
    public void onBitmapLoaded(String url, Bitmap bitmap) {
        onLoaded(url, bitmap);
    }

    /**
     * The file overload receives the raw bytes together with the file, so it is the overload a GIF
     * result arrives through.
     */
    @Override
    public void onFileLoaded(String url, byte[] data, File file) {
        onLoaded(url, data, file);
    }

    @Override
    public void onError(VivoAdError error) {
        onFailed(error);
    }

    public void onLoaded(String url, Bitmap bitmap) {
    }

    public void onLoaded(String url, byte[] data, File file) {
    }

    public void onFailed(VivoAdError error) {
    }
}
