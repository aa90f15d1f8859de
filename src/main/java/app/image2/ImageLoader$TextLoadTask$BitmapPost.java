/*
 * Pairs a TextLoadTask with a bitmap for a run method implemented natively. Through the task
 * reference, run can reach that task's loader, url and listener.
 */
package app.image2;

import android.graphics.Bitmap;
import android.support.util.mFSNf;

public class ImageLoader$TextLoadTask$BitmapPost implements Runnable {
    public final ImageLoader$TextLoadTask task;
    public final Bitmap bitmap;

    // Native class initialization.
    static {
        mFSNf.classes2Init0(188);
    }

    public ImageLoader$TextLoadTask$BitmapPost(ImageLoader$TextLoadTask task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public native void run();
}
