package com.vivo.mobilead.util.image.load.callback;

import java.io.File;

/** An image callback that takes a GIF as {@link #onGifLoaded}. */
public abstract class ImageLoadListener extends ImageCallback {

    @Override
    public void onFileLoaded(String url, byte[] data, File file) {
        onGifLoaded(url, data, file);
    }

    public void onGifLoaded(String url, byte[] data, File file) {
    }
}
