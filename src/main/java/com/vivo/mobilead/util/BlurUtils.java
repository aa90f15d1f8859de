/*
 * Shrinks a bitmap, averages each pixel with its square neighbourhood and reports the result
 * through the callback on the caller's thread. Success goes to onSuccess, which forwards to
 * onBlurred, so subclasses may override either; any Throwable, out-of-memory included, goes to
 * onFailed.
 */
package com.vivo.mobilead.util;

import android.graphics.Bitmap;

/** Blurred copies of images, for backgrounds behind an ad's picture. */
public class BlurUtils {

    public abstract static class BlurCallback {
        public void onSuccess(Bitmap bitmap) {
            onBlurred(bitmap);
        }

        public void onBlurred(Bitmap bitmap) {
        }

        public abstract void onFailed();
    }

    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        // Math.max keeps each side at least one pixel, as createScaledBitmap rejects zero: a
        // 3-pixel-wide image at scale 4 gives width 0, raised to 1.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, width), Math.max(1, height), true);
    }

    /** Shrinks the image by {@code scale}, box-blurs it over {@code radius} pixels and hands the result on. */
    public static void blur(Bitmap bitmap, float scale, int radius, BlurCallback callback) {
        try {
            Bitmap small = scale(bitmap, (int) (bitmap.getWidth() / scale), (int) (bitmap.getHeight() / scale));
            int w = small.getWidth();
            int h = small.getHeight();
            int[] pixels = new int[w * h];
            small.getPixels(pixels, 0, w, 0, 0, w, h);
            int[] out = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int a = 0, r = 0, g = 0, b = 0, n = 0;
                    // The window is clipped at the edges, so n counts fewer pixels there: radius 2
                    // at a corner covers 3 × 3 = 9 instead of 25.
                    for (int dy = Math.max(0, y - radius); dy <= Math.min(h - 1, y + radius); dy++) {
                        for (int dx = Math.max(0, x - radius); dx <= Math.min(w - 1, x + radius); dx++) {
                            int p = pixels[dy * w + dx];
                            // Unsigned shift keeps alpha from going negative; the masks do the
                            // same for each colour.
                            a += p >>> 24;
                            r += (p >> 16) & 0xFF;
                            g += (p >> 8) & 0xFF;
                            b += p & 0xFF;
                            n++;
                        }
                    }
                    out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
                }
            }
            Bitmap blurred = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            blurred.setPixels(out, 0, w, 0, 0, w, h);
            callback.onSuccess(blurred);
        } catch (Throwable t) {
            callback.onFailed();
        }
    }
}
