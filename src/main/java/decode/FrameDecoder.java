package decode;

import android.graphics.Rect;
import android.os.Handler;

import java.nio.ByteBuffer;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import decoder.executor.DecoderExecutor;
import loader.Loader;

/**
 * Decodes the frames of an animated image on a looper of DecoderExecutor and hands each frame to
 * its render listeners. A format gives the image size (readBounds) and renders frames through
 * renderFrame.
 *
 * @param <R> the reader of the source
 * @param <W> the writer of the frame buffer
 */
public abstract class FrameDecoder<R, W> {

    public interface RenderListener {
        void onStart();

        void onRender(ByteBuffer buffer);

        void onEnd();
    }

    protected final Loader loader;
    public final Handler workerHandler;
    private final Set<RenderListener> renderListeners = new CopyOnWriteArraySet<>();
    private volatile boolean running;
    private int sampleSize = 1;
    private Rect bounds;
    protected int frameIndex = -1;

    public FrameDecoder(Loader loader, RenderListener listener) {
        this.loader = loader;
        DecoderExecutor executor = DecoderExecutor.getInstance();
        this.workerHandler = new Handler(executor.getLooper2(executor.nextIndex()));
        if (listener != null) {
            renderListeners.add(listener);
        }
    }

    /** The full size of the image, read from the loader. */
    protected abstract Rect readBounds();

    public Rect getBounds() {
        if (bounds == null) {
            bounds = readBounds();
        }
        return bounds;
    }

    public void addRenderListener(RenderListener listener) {
        renderListeners.add(listener);
    }

    public void removeRenderListener(RenderListener listener) {
        renderListeners.remove(listener);
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        running = true;
        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                for (RenderListener listener : renderListeners) {
                    listener.onStart();
                }
            }
        });
    }

    public void stop() {
        running = false;
        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                for (RenderListener listener : renderListeners) {
                    listener.onEnd();
                }
            }
        });
    }

    /** Stops once no listener is left. */
    public void stopIfNeeded() {
        if (renderListeners.isEmpty()) {
            stop();
        }
    }

    public void reset() {
        frameIndex = -1;
    }

    /** Hands the next decoded frame to every listener. */
    protected void renderFrame(ByteBuffer frame) {
        frameIndex++;
        for (RenderListener listener : renderListeners) {
            listener.onRender(frame);
        }
    }

    public int getSampleSize() {
        return sampleSize;
    }

    /**
     * Picks the largest power of two that keeps the sampled image at least the desired size, and
     * returns it.
     */
    public int setDesiredSize(int width, int height) {
        int sample = 1;
        if (width > 0 && height > 0) {
            int ratio = Math.min(getBounds().width() / width, getBounds().height() / height);
            while (sample * 2 <= ratio) {
                sample *= 2;
            }
        }
        sampleSize = sample;
        return sample;
    }
}
