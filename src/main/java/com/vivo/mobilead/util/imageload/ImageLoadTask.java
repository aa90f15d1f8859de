/*
 * Fetches an image url into the cache when it is not there, then reads it back as a bitmap, or as
 * bytes plus a file for urls with a given suffix. call runs on an executor and returns an
 * ImageResult; LoadRunnable passes that result to one notify method, which posts every registered
 * callback through RunnablePoster and clears the list. addCallback and the notify methods share
 * the notified flag under the object lock, so a callback added after delivery is refused rather
 * than silently never called.
 */
package com.vivo.mobilead.util.imageload;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.mobilead.cache3.AdManager;
import com.vivo.mobilead.model.ImageResult;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.request.AdRequest;
import com.vivo.mobilead.request.HttpRequest;
import com.vivo.mobilead.request.RequestException;
import com.vivo.mobilead.unified.base.annotation.NonNull;
import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.RunnablePoster;
import com.vivo.mobilead.util.image.load.callback.ImageCallback;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.io.File;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;

import app.crypto.ByteStringDecrypter;
import crypto.KeyedDecryptor;

public class ImageLoadTask implements Callable<ImageResult> {

    Builder builder;
    /**
     * Starts with the builder's callback; callbacks for the same url join later through
     * addCallback.
     */
    List<ImageCallback> callbacks;
    /**
     * Set by each notify method and never reset, so one task delivers its result once.
     */
    private boolean notified;

    public ImageLoadTask(Builder builder) {
        this.builder = builder;
        callbacks = new Vector<>();
        if (builder.callback != null) {
            callbacks.add(builder.callback);
        }
    }

    @Override
    public ImageResult call() {

        String url = builder.url;
        boolean isGif = !TextUtils.isEmpty(url) && url.endsWith(KeyedDecryptor.decrypt(new byte[]{}, 92));
        // When the cache already holds the url, no request is made.
        boolean isCached = AdManager.getInstance().isAvailable(url);

        ImageResult adImg = new ImageResult();
        if (!isCached) {
            AdRequest adRequest = new AdRequest(url, null);
            HttpRequest request = new HttpRequest(adRequest);
            try {
                // A Response with success false ends with error 40214; any other result, including
                // one that is not a Response, falls through to the cache read.
                Object result = request.requestWithRetry(1);

                if (result instanceof AdRequest.Response) {
                    if (!((AdRequest.Response) result).success) {
                        adImg.error = new VivoAdError(KeyedDecryptor.decrypt(new byte[]{}, 197), 40214);
                        return adImg;
                    }
                }
            } catch (RequestException e) {
                // A request exception also yields 40214, the same code as an unsuccessful
                // response, after the exception message is logged.
                String msg = KeyedDecryptor.decrypt(new byte[]{}, 162) + e.getMessage();
                LogUtil.log(ByteStringDecrypter.decryptToString(new byte[]{}, 219), msg);
                adImg.error = new VivoAdError(ByteStringDecrypter.decryptToString(new byte[]{}, 175), 40214);
                return adImg;
            }
        }

        if (!isGif) {
            // No error is set here even if the cache returns null, so callers can get a result
            // with empty fields.
            adImg.bitmap = AdManager.getInstance().getBitmap(url);
        } else {
            // The file is read only on API 28 and later; older devices get bytes with a null file.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                adImg.file = AdManager.getInstance().getFile(url);
            }
            adImg.bytes = AdManager.getInstance().getBytes(url);
        }
        return adImg;
    }

    /** False when the result has already been handed out, so the callback would never hear of it. */
    public synchronized boolean addCallback(ImageCallback callback) {
        // Vector.add returns true, so the result depends on notified alone.
        return !notified && callbacks.add(callback);
    }

    /**
     * Each callback is posted rather than called inline, so it runs after this locked method has
     * returned; an exception in the loop is logged instead of propagating.
     */
    public synchronized void notifyBitmapLoaded(final Bitmap bitmap) {
        notified = true;
        try {
            for (final ImageCallback callback : callbacks) {
                if (callback != null) {
                    dispatch(new SafeRunnable() {
                        @Override
                        public void safelyRun() {
                            callback.onBitmapLoaded(builder.url, bitmap);
                        }
                    });
                }
            }
            callbacks.clear();
        } catch (Exception e) {
            LogUtil.log(KeyedDecryptor.decrypt(new byte[]{}, 72), e.getMessage());
        }
    }

    /**
     * Same flow as notifyBitmapLoaded, sending bytes and file together.
     */
    public synchronized void notifyFileLoaded(final byte[] bytes, final File file) {
        notified = true;
        try {
            for (final ImageCallback callback : callbacks) {
                if (callback != null) {
                    dispatch(new SafeRunnable() {
                        @Override
                        public void safelyRun() {
                            callback.onFileLoaded(builder.url, bytes, file);
                        }
                    });
                }
            }
            callbacks.clear();
        } catch (Exception e) {
            LogUtil.log(KeyedDecryptor.decrypt(new byte[]{}, 208), e.getMessage());
        }
    }

    /**
     * Same flow as the other notify methods, but with no catch around the loop.
     */
    public synchronized void notifyError(final VivoAdError error){
        notified = true;
        for(final ImageCallback callback : callbacks){
            if(callback != null){
                dispatch(new SafeRunnable() {
                    @Override
                    public void safelyRun() {
                        callback.onError(error);
                    }
                });
            }
        }
        callbacks.clear();
    }

    private void dispatch(SafeRunnable runnable) {
        RunnablePoster.getInstance().post(runnable);
    }

    /**
     * Collects the url and one optional callback; build passes the builder itself to the task,
     * which reads its fields.
     */
    public static class Builder {
        @NonNull
        private String url;
        private ImageCallback callback;

        public Builder(String url) {
            setUrl(url);
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setCallback(ImageCallback callback) {
            this.callback = callback;
            return this;
        }

        public ImageLoadTask build() {
            return new ImageLoadTask(this);
        }
    }
}
