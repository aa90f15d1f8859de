/*
 * Singleton entry point for image loads. loadImageAsync posts error 40219 for an empty url and
 * otherwise hands a LoadRunnable to TaskExecutor. The static tasks map, keyed by url, holds
 * in-flight ImageLoadTasks. The handler on a private HandlerThread runs the join and removal steps
 * that LoadRunnable posts, in the order they were posted.
 */
package com.vivo.mobilead.util.imageload;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.RunnablePoster;
import com.vivo.mobilead.util.TaskExecutor;
import com.vivo.mobilead.util.image.load.callback.ImageCallback;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.util.concurrent.ConcurrentHashMap;

import crypto.KeyedDecryptor;

public class ImageLoader {
    private HandlerThread thread;
    private Handler handler;
    /**
     * Static, so every caller shares it; LoadRunnable adds entries directly and removes them only
     * through posts to the handler.
     */
    private static ConcurrentHashMap<String, ImageLoadTask> tasks = new ConcurrentHashMap();
    private static volatile ImageLoader instance = null;

    private ImageLoader() {
        this.thread = new HandlerThread(KeyedDecryptor.decrypt(new byte[]{}, 130));
        this.thread.start();
        // getLooper blocks until the started thread has prepared its looper, so start must come
        // before it.
        this.handler = new Handler(this.thread.getLooper());
    }

    public static ConcurrentHashMap<String, ImageLoadTask> getTasks() {
        return tasks;
    }

    public static ImageLoader getInstance() {
        if (instance == null) {

            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }

        return instance;
    }

    /**
     * Static accessor through which LoadRunnable reaches the loader's handler.
     */
    public static Handler getHandler(ImageLoader imageLoader) {
        return imageLoader.handler;
    }

    public void loadImage(String url) {
        // A load with no callback still runs and fills the cache, but never joins an existing
        // task.
        this.loadImageAsync(url, null);
    }

    public void loadImageAsync(final String url, final ImageCallback callback) {
        if (TextUtils.isEmpty(url)) {
            RunnablePoster.getInstance().post(new SafeRunnable() {
                @Override
                public void safelyRun() {
                    if (callback != null) {
                        callback.onError(new VivoAdError(KeyedDecryptor.decrypt(new byte[]{}, 237), 40219));
                    }
                }
            });
            return;
        }
        TaskExecutor.execute(new LoadRunnable(this,url,callback));
    }
}
