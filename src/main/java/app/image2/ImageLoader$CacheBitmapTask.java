/*
 * Holds an ImageLoader, a key and a bitmap in final fields for a run method implemented natively.
 * The static block runs before any instance is created.
 */
package app.image2;

import android.graphics.Bitmap;
import android.support.util.mFSNf;

public class ImageLoader$CacheBitmapTask implements Runnable {
    public final ImageLoader loader;
    public final String key;
    public final Bitmap bitmap;

    // Native class initialization.
    static {
        mFSNf.classes2Init0(71);
    }

    public ImageLoader$CacheBitmapTask(ImageLoader loader, String key, Bitmap bitmap) {
        this.loader = loader;
        this.key = key;
        this.bitmap = bitmap;
    }

    @Override
    public native void run();
}
