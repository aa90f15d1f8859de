/*
 * Tests BaseAnimatedDrawable and DecoderExecutor with Robolectric loopers idled by hand.
 * SquareDecoder reports an 800x800 image and exposes renderFrame so a test can push frame buffers;
 * the Drawable subclass records start and end callbacks. The second test follows the bounds
 * through sample size, scale matrix and frame bitmap, then checks which pushed frames post work to
 * the main looper.
 */
package drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import decode.FrameDecoder;
import decoder.executor.DecoderExecutor;
import loader.Loader;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseAnimatedDrawableTest {

    static class SquareDecoder extends FrameDecoder<Object, Object> {
        SquareDecoder(Loader loader, RenderListener listener) {
            super(loader, listener);
        }

        @Override
        protected Rect readBounds() {
            return new Rect(0, 0, 800, 800);
        }

        void frame(ByteBuffer buffer) {
            renderFrame(buffer);
        }
    }

    static class Drawable extends BaseAnimatedDrawable<SquareDecoder> {
        final List<String> events = new ArrayList<>();

        Drawable() {
            super(null);
        }

        @Override
        public SquareDecoder createDecoder(Loader factory, FrameDecoder.RenderListener decodeListener) {
            return new SquareDecoder(factory, decodeListener);
        }

        @Override
        public void onStart() {
            events.add("start");
        }

        @Override
        public void onEnd() {
            events.add("end");
        }
    }

    @Test
    public void loopersAreHandedOutInTurn() {
        DecoderExecutor executor = new DecoderExecutor();
        Looper first = executor.getLooper2(executor.nextIndex());
        Looper second = executor.getLooper2(executor.nextIndex());
        assertNotSame(first, second);
        executor.getLooper2(2);
        executor.getLooper2(3);
        // Index 5 must reach the same looper as the second nextIndex(), and indexes 2 and 3 bring
        // the pool to four threads.
        assertSame(second, executor.getLooper2(5));
        assertEquals(4, executor.threads.size());
    }

    @Test
    public void boundsSetScaleAndFrameSizeAndStartStopDriveDecoder() {
        Drawable drawable = new Drawable();
        drawable.setBounds(0, 0, 300, 300);
        // An 800-pixel image in 300-pixel bounds gives sample size 2, so the frame bitmap is 800/2
        // = 400 wide and the matrix scales by 300/400 = 0.75.
        assertEquals(2, drawable.decoder.getSampleSize());
        float[] values = new float[9];
        drawable.matrix.getValues(values);
        assertEquals(0.75f, values[0], 1e-6);
        assertEquals(400, drawable.frameBitmap.getWidth());

        drawable.start();
        assertTrue(drawable.isRunning());
        // Runs the work that start posted to the decoder's thread before any frames are pushed.
        Shadows.shadowOf(drawable.decoder.workerHandler.getLooper()).idle();
        // 10 bytes is less than a 400x400 frame at 4 bytes a pixel (640,000 bytes), so the main
        // looper is expected to stay idle.
        drawable.decoder.frame(ByteBuffer.allocate(10));
        assertTrue(Shadows.shadowOf(Looper.getMainLooper()).isIdle());
        drawable.decoder.frame(ByteBuffer.allocate(400 * 400 * 4));
        assertFalse(Shadows.shadowOf(Looper.getMainLooper()).isIdle());
        drawable.stop();
        assertFalse(drawable.isRunning());
        Shadows.shadowOf(drawable.decoder.workerHandler.getLooper()).idle();
        assertEquals(java.util.Arrays.asList("start"), drawable.events);
    }
}
