/*
 * Plays an animated Drawable from a FrameDecoder. onRender copies each decoded pixel buffer into a
 * reusable ARGB_8888 bitmap and posts an invalidate to the main thread. draw then paints that
 * bitmap, scaled by a matrix that setBounds computes. Visibility changes and start/stop turn
 * decoding on and off. Every host Callback seen so far is held weakly and invalidated along with
 * the current one, so one drawable can refresh several views. Subclasses pick the decoder through
 * createDecoder, which the constructor calls.
 */
package drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DrawFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import decode.FrameDecoder;
import loader.Loader;

public abstract class BaseAnimatedDrawable<Decoder extends FrameDecoder<?, ?>> extends Drawable implements Animatable, FrameDecoder.RenderListener {

    public static final String TAG = "OOo0OO0";

    public final Paint paint = new Paint();
    public final DrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Matrix matrix = new Matrix();
    public final Decoder decoder;
    public Bitmap frameBitmap;
    /**
     * The handler is bound to the main looper, so invalidation posted from whatever thread calls
     * onRender reaches the view system on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable invalidateTask = new Runnable() {
        @Override
        public void run() {
            invalidateSelf();
        }
    };

    /**
     * When this is true, visibility changes start and stop the decoder directly. When it is false,
     * setVisible leaves decoding alone, startDecoding does not restart a running decoder, and
     * stopDecoding defers to stopIfNeeded.
     */
    public boolean alwaysDecode = true;

    /**
     * References are weak so that hosts which go away are not kept alive, and cleared entries are
     * pruned in updateCallbacks.
     */
    public final Set<WeakReference<Callback>> callbacks = new HashSet<>();

    public boolean invalidSize = false;

    public BaseAnimatedDrawable(Loader factory) {
        paint.setAntiAlias(true);
        decoder = createDecoder(factory, this);
    }

    public abstract Decoder createDecoder(Loader factory, FrameDecoder.RenderListener decodeListener);

    @Override
    public Callback getCallback() {
        return super.getCallback();
    }

    /**
     * Records the current host and invalidates every other live host. Iterating a copy means an
     * invalidateDrawable call that changes the callbacks set does not break the loop. Dead
     * references are removed after the loop, and the current callback is added only when absent,
     * so repeated calls do not grow the set.
     */
    public final void updateCallbacks() {
        List<WeakReference<Callback>> removal = new ArrayList<>();
        Callback callback = getCallback();

        boolean containsSelf = false;
        // take a snapshot in case of modification
        Set<WeakReference<Callback>> callbacksSnapshot = new HashSet<>(callbacks);
        for (WeakReference<Callback> weakCallback : callbacksSnapshot) {
            Callback actualCallback = weakCallback.get();
            if (actualCallback == null) {
                removal.add(weakCallback);
            } else if (actualCallback == callback) {
                containsSelf = true;
            } else {
                actualCallback.invalidateDrawable(this);
            }
        }

        // remove cleared callbacks
        for (WeakReference<Callback> weakCallback : removal) {
            callbacks.remove(weakCallback);
        }

        if (!containsSelf) {
            callbacks.add(new WeakReference<>(callback));
        }
    }

    public final void startDecoding() {
        decoder.addRenderListener(this);
        if (alwaysDecode || !decoder.isRunning()) {
            decoder.start();
        }
    }

    public final void stopDecoding() {
        decoder.removeRenderListener(this);
        if (alwaysDecode) {
            decoder.stop();
        } else {
            decoder.stopIfNeeded();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (frameBitmap == null || frameBitmap.isRecycled()) {
            return;
        }
        canvas.setDrawFilter(drawFilter);
        canvas.drawBitmap(frameBitmap, matrix, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        int oldSampling = decoder.getSampleSize();
        int sampling = decoder.setDesiredSize(getBounds().width(), getBounds().height());

        // Each axis scales the sampled bitmap back up to the bounds. For example, a 400-pixel-wide
        // source drawn into 200 pixels with sample size 2 gives a bitmap 200 wide and a factor of
        // 200*2/400 = 1.0.
        matrix.setScale(1.0f * getBounds().width() * sampling / decoder.getBounds().width(), 1.0f * getBounds().height() * sampling / decoder.getBounds().height());

        // The bitmap is reallocated only when the sample size changes, because its dimensions
        // depend on that size.
        if (sampling != oldSampling) {
            frameBitmap = Bitmap.createBitmap(decoder.getBounds().width() / sampling, decoder.getBounds().height() / sampling, Bitmap.Config.ARGB_8888);
        }
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        updateCallbacks();
        if (alwaysDecode) {
            // The decoder's running state decides whether a transition is needed, so repeated
            // setVisible(true) calls do not restart decoding.
            boolean oldVisible = isRunning();

            if (visible) {
                if (!oldVisible) {
                    startDecoding();
                }
            } else {
                if (oldVisible) {
                    stopDecoding();
                }
            }
        }
        return super.setVisible(visible, restart);
    }

    @Override
    public int getIntrinsicWidth() {
        if (invalidSize) {
            // Returning -1 is the Drawable convention for having no intrinsic size. If the decoder
            // cannot report its bounds yet, the exception is swallowed and 0 is returned instead.
            return -1;
        }
        try {
            return decoder.getBounds().width();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public int getIntrinsicHeight() {
        if (invalidSize) {
            return -1;
        }
        try {
            return decoder.getBounds().height();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void start() {
        // Stops a running decoder and resets it before startDecoding, so start begins fresh rather
        // than joining a decoder that is already playing.
        if (decoder.isRunning()) {
            decoder.stop();
        }
        decoder.reset();

        startDecoding();
    }

    @Override
    public void stop() {
        stopDecoding();
    }

    @Override
    public boolean isRunning() {
        return decoder.isRunning();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onEnd() {

    }

    @Override
    public void onRender(ByteBuffer buffer) {
        // 如果drawable已经不再运行, 那么就不要再渲染了
        if (!isRunning()) {
            return;
        }

        // The bitmap is allocated lazily at the decoder's bounds divided by the sample size, the
        // same size setBounds uses, and a recycled bitmap is replaced.
        if (frameBitmap == null || frameBitmap.isRecycled()) {
            frameBitmap = Bitmap.createBitmap(decoder.getBounds().width() / decoder.getSampleSize(), decoder.getBounds().height() / decoder.getSampleSize(), Bitmap.Config.ARGB_8888);
        }
        // Rewinding makes the size check and the copy start at position zero, whatever position
        // the decoder left the buffer at.
        buffer.rewind();
        // copyPixelsFromBuffer throws when the buffer holds fewer bytes than the bitmap, so short
        // frames are logged and skipped. A 200x100 ARGB_8888 frame, for example, needs at least
        // 80,000 bytes.
        if (buffer.remaining() < frameBitmap.getByteCount()) {
            Log.e(TAG, "onRender:Buffer not large enough for pixels");
            return;
        }
        frameBitmap.copyPixelsFromBuffer(buffer);
        // The invalidate is posted rather than run directly because onRender may be called off the
        // main thread.
        handler.post(invalidateTask);
    }

    @Override
    public void invalidateSelf() {
        super.invalidateSelf();
        // Also invalidates each other live host from a snapshot, skipping the current callback,
        // which super.invalidateSelf has already notified.
        Set<WeakReference<Callback>> callbackSnapshot = new HashSet<>(callbacks);
        for (WeakReference<Callback> weakCallback : callbackSnapshot) {
            Callback actualCallback = weakCallback.get();
            if (actualCallback != null) {
                if (actualCallback != getCallback()) {
                    actualCallback.invalidateDrawable(this);
                }
            }
        }
    }
}
