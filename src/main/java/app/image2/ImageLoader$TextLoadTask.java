/*
 * TaskRunnable holding a loader, a url and a listener, with a native execute method. The listener
 * can receive both bitmap and text results. BitmapPost keeps a reference back to an instance of
 * this task.
 */
package app.image2;

import app.executor.TaskRunnable;

import android.support.util.mFSNf;

public class ImageLoader$TextLoadTask  extends TaskRunnable {
    public final ImageLoader loader;
    public final String url;
    public final ImageLoader.ImageLoadListener listener;

    // Native class initialization.
    static {
        mFSNf.classes2Init0(66);
    }

    public ImageLoader$TextLoadTask(ImageLoader loader, String url, ImageLoader.ImageLoadListener listener) {
        this.loader = loader;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public native void execute();
}
