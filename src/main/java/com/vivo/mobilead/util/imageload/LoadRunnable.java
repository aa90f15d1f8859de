/*
 * Serves one image request. A cache hit is posted straight to the callback; otherwise the request
 * joins the url's in-flight ImageLoadTask, or registers a new one in ImageLoader's map, runs it on
 * TaskExecutor and waits for it. After waiting up to 10 seconds, the runnable notifies every
 * attached callback with a bitmap, bytes and a file, or an error. Finally it queues removal of the
 * map entry on the loader's handler thread.
 */
package com.vivo.mobilead.util.imageload;

import android.graphics.Bitmap;
import android.os.Build;

import com.vivo.mobilead.cache3.AdManager;
import com.vivo.mobilead.model.ImageResult;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.RunnablePoster;
import com.vivo.mobilead.util.TaskExecutor;
import com.vivo.mobilead.util.image.load.callback.ImageCallback;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.io.File;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import crypto.KeyedDecryptor;
import app.crypto.ByteStringDecrypter;

class LoadRunnable extends SafeRunnable {
    final String url;
    final ImageCallback callback;
    final ImageLoader imageLoader;
    @Override
    public void safelyRun() {
        // The cache read chooses between the bitmap and the bytes-and-file path by a suffix test
        // on the url.
        boolean isGif = url.endsWith(KeyedDecryptor.decrypt(new byte[]{}, 222));
        File file = null;
        byte[] bytes = null;
        Bitmap originalBitmap = null;
        if (isGif) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                file = AdManager.getInstance().getFile(url);
            }
            bytes = AdManager.getInstance().getBytes(url);
        } else {
            originalBitmap = AdManager.getInstance().getBitmap(url);
        }
        if (originalBitmap == null && bytes == null && file == null) {
            ImageLoadTask task = ImageLoader.getTasks().get(url);
            // A join is tried only with a callback; a null callback falls through and starts
            // another load, replacing the map entry for the url.
            if (task != null && callback != null) {
                // A load for this url is already running; attach to it
                ImageLoader.getHandler(imageLoader).post(new Runnable() {
                    public void run() {
                        ImageLoadTask task = ImageLoader.getTasks().get(url);
                        // The join and the queued removal both run on the handler thread, and
                        // addCallback refuses once the task has notified, so a join landing
                        // between delivery and removal reruns this runnable instead of waiting
                        // forever.
                        if (task == null || !task.addCallback(callback)) {
                            // that load has finished: look again, in the cache or with a load of its own
                            TaskExecutor.execute(LoadRunnable.this);
                        }
                    }
                });
                return;
            }
            task = new ImageLoadTask.Builder(url).setCallback(callback).build();
            ImageLoader.getTasks().put(url, task);
            Future future = TaskExecutor.submit(task);

            ImageLoadTask finalTask = task;
            try {
                // Waits at most 10000 ms; a timeout, interruption or failure inside call lands in
                // the catch with code 402110, and the future is not cancelled.
                ImageResult img = (ImageResult)future.get(10000L, TimeUnit.MILLISECONDS);
                if (img.error == null) {
                    // The notify method is chosen by a second suffix test on the url.
                    if (!url.endsWith(ByteStringDecrypter.decryptToString(new byte[]{}, 14))) {
                        task.notifyBitmapLoaded(img.bitmap);
                    } else {
                        task.notifyFileLoaded(img.bytes, img.file);
                    }
                } else {
                    task.notifyError(img.error);
                }
            } catch (Exception e) {
                if(finalTask !=null){
                    finalTask.notifyError(new VivoAdError(KeyedDecryptor.decrypt(new byte[]{}, 222), 402110));
                }
            } finally {
                // Queued whatever the outcome, so a later request for this url finds the cache or
                // starts a new load.
                ImageLoader.getHandler(imageLoader).post(new Runnable() {
                    public void run() {
                        ImageLoader.getTasks().remove(url);
                    }
                });
            }

        } else {

            // A non-null bitmap wins; otherwise bytes and file are sent, and either may be null
            // (file is null before API 28).
            final byte[] gifBuf = bytes;
            final File gifFile = file;
            final Bitmap bitmap = originalBitmap;
            RunnablePoster.getInstance().post(new SafeRunnable() {
                @Override
                public void safelyRun() {
                    if (callback != null) {
                        if (bitmap != null) {
                            callback.onBitmapLoaded(url, bitmap);
                        } else {
                            callback.onFileLoaded(url, gifBuf, gifFile);
                        }
                    }
                }
            });

        }
    }

    LoadRunnable(ImageLoader imageLoader, String url, ImageCallback callback){
        this.imageLoader = imageLoader;
        this.url = url;
        this.callback = callback;
    }
}
