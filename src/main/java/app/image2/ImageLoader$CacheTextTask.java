/*
 * Holds an ImageLoader, a key and a text string in final fields for a run method implemented
 * natively. The static block runs first.
 */
package app.image2;

import android.support.util.mFSNf;

public class ImageLoader$CacheTextTask implements Runnable {
    public final ImageLoader loader;
    public final String key;
    public final String text;

    // Native class initialization.
    static {
        mFSNf.classes2Init0(463);
    }

    public ImageLoader$CacheTextTask(ImageLoader loader, String key, String text) {
        this.loader = loader;
        this.key = key;
        this.text = text;
    }

    @Override
    public native void run();
}
