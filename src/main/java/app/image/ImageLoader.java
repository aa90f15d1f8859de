/*
 * Loads image files into Bitmaps sized for an ImageView, and GIF files into Movie objects.
 * loadImage sends a file either to the libavif path (decodeAvif) or to the BitmapFactory path
 * (decodeSampledFile). Both paths get a target from computeTargetSize, which uses the view, its
 * LayoutParams or the screen. calculateSampleSize turns that target into a sampling factor, and
 * scaleBitmap can then resize the result exactly. The AVIF path shares a ConfigGate singleton
 * whose counter goes up on each failure and is reset on success, while isGif and isAvif decide
 * routing by reading file header bytes.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Movie;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.core.ConfigHolder;
import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoderA;
import app.image.chunk.FileValidator;
import app.media.ImageFile;
import app.report.ErrorReporter;

/**
 * 图片加载工具
 *
 * 职责：
 *   - 根据文件类型（AVIF / 普通图片）分发到对应解码路径
 *   - GIF 文件解码为 Movie
 *   - ImageView 尺寸工具
 */
public class ImageLoader {

    /**
     * 图片目标尺寸信息
     */
    public static class TargetSize {
        /**
         * Target size in pixels; both stay 0 until computeTargetSize stores the final values
         * through setWidth and setHeight.
         */
        public int width;
        public int height;
        /**
         * Defaults to false and is only set in the wrap_content branches of computeTargetSize,
         * where it tells decoders to follow sampling with an exact scaleBitmap.
         */
        public boolean scaleDown;

        /**
         * The static setters return the value they store, so a call can be used as an expression;
         * the static getters below read the same public fields.
         */
        public static int setHeight(TargetSize size, int height) {
            size.height = height;
            return height;
        }

        public static int setWidth(TargetSize size, int width) {
            size.width = width;
            return width;
        }

        public static int widthOf(TargetSize size) {
            return size.width;
        }

        public static int heightOf(TargetSize size) {
            return size.height;
        }

        public static boolean isScaleDown(TargetSize size) {
            return size.scaleDown;
        }

        public static boolean setScaleDown(TargetSize size, boolean scaleDown) {
            size.scaleDown = scaleDown;
            return scaleDown;
        }

        public final int getWidth()  { return width; }
        public final int getHeight() { return height; }
    }

    /**
     * 主入口：根据文件类型加载图片
     * 自动判断是否AVIF，分别调用对应解码器
     */
    public static Bitmap loadImage(File file,
                                   android.widget.ImageView view,
                                   boolean cacheInMemory) {
        // The libavif path is tried when cacheInMemory is true or the header carries the AVIF
        // brand; every other file goes straight to decodeSampledFile at the end.
        if (cacheInMemory || isAvif(file)) {
            Logger.logDebug(
                ByteStringDecrypter.decode(new byte[]{}, 207),
                StringDecoderA.decode(new byte[]{}, 156)
            );
            // Null here covers a disabled gate, status3, a failed nextImage and any exception
            // inside decodeAvif.
            Bitmap avifBitmap = decodeAvif(file, view);
            if (avifBitmap != null) {
                return avifBitmap;
            }
            
            // AVIF 解码失败；Android 12 (API 31) 及以上或文件并非 AVIF 时由系统解码器按普通图片加载
            if (android.os.Build.VERSION.SDK_INT >= 31 || !isAvif(file)) {
                ConfigHolder.getInstance().getActivity();
                StringDecoderA.decode(new byte[]{}, 71);
                return decodeSampledFile(file.getAbsolutePath(), view);
            }
            // Reached only for a file with the AVIF brand on an API level below 31 after libavif
            // produced nothing, so the caller gets null and no system decode is attempted.
            return null;
        }
        return decodeSampledFile(file.getAbsolutePath(), view);
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // AVIF 相关工具方法
    // ═══════════════════════════════════════════════════════════════════════════

    /**
     * 使用 libavif 按 ImageView 尺寸降采样解码 AVIF 文件
     * 功能未开启或解码失败时返回 null
     */
    public static Bitmap decodeAvif(File file, android.widget.ImageView view) {
        // The whole decode is skipped, and null returned, unless the gate is enabled and not in
        // status3; the failure counter is left untouched in that case.
        if (ConfigGate.getInstance().isEnabled() && !ConfigGate.getInstance().isStatus3()) {
            Logger.logDebug(
                StringDecoderA.decode(new byte[]{}, 30),
                StringDecoderA.decode(new byte[]{}, 70)
            );
            long startMs = System.currentTimeMillis();

            com.tencent.libavif.AvifDecoder decoder = null;
            com.tencent.libavif.AvifImage image = null;
            try {
                // The entire file is read into memory first; an IOException from reading lands in
                // the catch block and counts as a failure.
                decoder = com.tencent.libavif.AvifDecoder.fromByteArray(readFileBytes(file));
                // A nonzero result from nextImage is treated as failure: the diagnostic text is
                // logged, the counter is bumped and null is returned, while finally still releases
                // the decoder.
                if (decoder.nextImage() != 0) {
                    Logger.logDebug(
                        ByteStringDecrypter.decode(new byte[]{}, 228),
                        ByteStringDecrypter.decode(new byte[]{}, 205) + decoder.getDiag()
                    );
                    ConfigGate.getInstance().incrementCounter();
                    return null;
                }

                int imgW = decoder.getWidth();
                int imgH = decoder.getHeight();
                // Example: a 4000x3000 image and a 1000x750 target give both ratios 4.0, so
                // sampleSize is 4 and the scaled request below is 1000x750.
                TargetSize target = computeTargetSize(view, imgW, imgH);
                int sampleSize = calculateSampleSize(
                    imgW, imgH,
                    TargetSize.widthOf(target), TargetSize.heightOf(target)
                );
                // Keeps the divisor at 1 or more so the integer divisions below never divide by
                // zero or by a negative factor.
                if (sampleSize < 1) sampleSize = 1;

                // Integer division truncates, so a 1001x751 image at factor 2 asks for 500x375.
                image = decoder.getScaledImage(imgW / sampleSize, imgH / sampleSize);
                Bitmap bitmap = image.getBitmap(true);
                // Only the wrap_content case sets scaleDown; the sampled bitmap is then resized to
                // exactly the computed target.
                if (TargetSize.isScaleDown(target)) {
                    bitmap = scaleBitmap(bitmap, TargetSize.widthOf(target), TargetSize.heightOf(target));
                }

                if (bitmap != null && ConfigGate.getInstance().isActiveStatus()) {
                    long elapsed = System.currentTimeMillis() - startMs;
                    // Elapsed time is capped at 1000 ms and sent in 10 ms units, giving 0 to 100.
                    // The third argument is 3 here and 2 in decodeSampledFile.
                    if (elapsed > 1000L) elapsed = 1000L;
                    ErrorReporter.report(
                        9130066, null, 3, (int)(elapsed / 10L), null);
                }

                Logger.logDebug(
                    StringDecoderA.decode(new byte[]{}, 57),
                    ByteStringDecrypter.decode(new byte[]{}, 32)
                );
                // A success resets the shared counter that every failure path in this method
                // increments.
                ConfigGate.getInstance().resetCounter();
                return bitmap;

            } catch (Exception e) {
                // Any exception, including a failed native call, is logged and counted, and
                // execution falls through to return null once finally has run.
                Logger.logDebug(
                    StringDecoderA.decode(new byte[]{}, 16),
                    StringDecoderA.decode(new byte[]{}, 80) + String.valueOf(e)
                );
                ConfigGate.getInstance().incrementCounter();
            } finally {
                // Native objects are released on every exit path, including the early return after
                // a failed nextImage; the decoder is reset before it is destroyed.
                if (decoder != null) { decoder.reset(); decoder.destroy(); }
                if (image != null) { image.destroy(); }
            }
        }

        return null;
    }

    // ── ImageView尺寸推算 ─────────────────────────────────────────────────────

    /**
     * 根据ImageView和原始图尺寸计算目标尺寸
     *
     * @param view      目标ImageView
     * @param imgWidth  原始图宽度
     * @param imgHeight 原始图高度
     * @return 包含目标宽高和scaleDown标志的 TargetSize
     */
    public static TargetSize computeTargetSize(android.widget.ImageView view, int imgWidth, int imgHeight) {
        // Zero means unknown; any side still unknown at the end takes the screen dimension.
        int targetW = 0;
        int targetH = 0;

        TargetSize targetSize = new TargetSize();

        if (view != null) {
            // These return 0 before the view has been laid out, which is why LayoutParams are
            // consulted next.
            targetW = view.getWidth();
            targetH = view.getHeight();

            android.view.ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null) {
                // 视图尚未测量时退回 LayoutParams 中的固定宽度
                if (targetW <= 0) {
                    int preW = lp.width;
                    if (preW > 0) targetW = preW;
                }
                // 视图尚未测量时退回 LayoutParams 中的固定高度
                if (targetH <= 0) {
                    int preH = lp.height;
                    if (preH > 0) targetH = preH;
                }
            }

            // 一边为 wrap_content (-2) 时，按原图宽高比推算该边
            if (imgWidth > 0 && imgHeight > 0) {
                // widthOnly means a known width with wrap_content height, and heightOnly is the
                // mirror case. Example: a 2000x1000 image with fixed width 500 gives targetH =
                // round(1000*500/2000) = 250, and scaleDown is true because 2000 > 500.
                boolean widthOnly = targetW > 0 && lp != null && lp.width != -2 && lp.height == -2;
                boolean heightOnly = targetH > 0 && lp != null && lp.height != -2 && lp.width == -2;

                if (widthOnly) {
                    int ratio = Math.round((float) (imgHeight * targetW) / (float) imgWidth);
                    TargetSize.setScaleDown(targetSize, imgWidth > targetW);
                    targetH = ratio;
                } else if (heightOnly) {
                    int ratio2 = Math.round((float) (imgWidth * targetH) / (float) imgHeight);
                    TargetSize.setScaleDown(targetSize, imgHeight > targetH);
                    targetW = ratio2;
                }
            }
        }

        // 若尺寸仍为0，使用屏幕默认宽高
        android.content.Context ctx = ConfigHolder.getInstance().getContext();
        // Also reached when view is null. Each side falls back on its own, so a measured width can
        // be paired with the screen height.
        if (targetW <= 0) targetW = DimensionUtils.getScreenWidth(ctx);
        if (targetH <= 0) targetH = DimensionUtils.getScreenHeight(ctx);

        TargetSize.setWidth(targetSize, targetW);
        TargetSize.setHeight(targetSize, targetH);
        return targetSize;
    }

    // ── 计算采样率 ─────────────────────────────────────────────────────

    public static int calculateSampleSize(int imgWidth, int imgHeight, int reqWidth, int reqHeight) {
        // Returns 1 when the image already fits. Otherwise each ratio is rounded to nearest and
        // the larger wins: 3000x2000 into 1080x1920 gives round(1.04)=1 and round(2.78)=3, so the
        // factor is 3.
        if (imgWidth <= reqWidth && imgHeight <= reqHeight) return 1;
        float heightRatio = (float) imgHeight * 1.0f / (float) reqHeight;
        float widthRatio  = (float) imgWidth  * 1.0f / (float) reqWidth;
        return Math.max(Math.round(heightRatio), Math.round(widthRatio));
    }

    /**
     * Uses the bounds that a decode with inJustDecodeBounds wrote into opts; BitmapFactory sets
     * them to -1 on a decode error, and such values make calculateSampleSize return 1.
     */
    public static int calculateSampleSizeFor(BitmapFactory.Options opts, int reqWidth, int reqHeight) {
        return calculateSampleSize(opts.outWidth, opts.outHeight, reqWidth, reqHeight);
    }

    // ── 普通图片采样加载 ─────────────────────────────────────────────

    /**
     * 普通图片采样加载
     * 第一次decode只读尺寸，第二次按采样率实际加载
     */
    public static Bitmap decodeSampledFile(String filePath, android.widget.ImageView view) {
        long startMs = System.currentTimeMillis();

        // 第一步：只检查尺寸（不加载像素）
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        opts.inPreferredConfig = Bitmap.Config.RGB_565; // RGB_565比ARGB_8888省50%内存
        // With inJustDecodeBounds set, this call loads no pixels and only fills outWidth and
        // outHeight, which the sizing steps below depend on.
        BitmapFactory.decodeFile(filePath, opts);

        // 第二步：按目标尺寸计算采样率
        TargetSize target = computeTargetSize(view, opts.outWidth, opts.outHeight);
        opts.inSampleSize = calculateSampleSizeFor(opts,
                TargetSize.widthOf(target), TargetSize.heightOf(target));
        // Must be cleared before the second decode, or it would again return no pixels.
        opts.inJustDecodeBounds = false;

        // Can return null for an undecodable file; scaleBitmap and the timing check both let null
        // pass through to the caller.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, opts);
        // 若需要精确缩放（inSampleSize不够精确时补充）
        if (TargetSize.isScaleDown(target)) {
            bitmap = scaleBitmap(bitmap, TargetSize.widthOf(target), TargetSize.heightOf(target));
        }

        // 统计耗时
        if (bitmap != null && ConfigGate.getInstance().isStatus2()) {
            long elapsed = System.currentTimeMillis() - startMs;
            if (elapsed > 1000) elapsed = 1000; // 最多记1秒
            ErrorReporter.report(9130066, null, 2, (int)(elapsed / 10), null);
        }

        return bitmap;
    }

    // ── Bitmap缩放 ────────────────────────────────────────────────

    public static Bitmap scaleBitmap(Bitmap source, int targetWidth, int targetHeight) {
        // A null source, a zero target side or an exact size match returns the input itself, so
        // callers may get back the same instance they passed.
        if (source == null || targetWidth == 0 || targetHeight == 0) return source;
        int srcW = source.getWidth();
        int srcH = source.getHeight();
        if (srcW == targetWidth && targetHeight == srcH) return source;
        Matrix matrix = new Matrix();
        matrix.postScale((float) targetWidth / (float) srcW, (float) targetHeight / (float) srcH);
        // Builds a new filtered bitmap from the whole source; for example, 1000x500 to 500x250
        // uses scale factors 0.5 and 0.5.
        return Bitmap.createBitmap(source, 0, 0, srcW, srcH, matrix, true);
    }

    // ── 读取文件所有字节 ────────────────────────────────────────────

    public static byte[] readFileBytes(File file) throws IOException {
        // Reads to end of stream in 16 KB chunks. The input is closed in finally even when read
        // throws, and the IOException then propagates to the caller.
        InputStream in = new BufferedInputStream(new FileInputStream(file));
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16384];
            while (true) {
                int read = in.read(buffer);
                if (read == -1) {
                    break;
                }
                out.write(buffer, 0, read);
            }
            out.close();
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // GIF 相关工具方法
    // ═══════════════════════════════════════════════════════════════════════════

    /**
     * 加载 GIF 文件并返回 Movie 对象
     * 宽或高为 0 时返回 null
     */
    public static Movie loadGifMovie(File file) {
        // The start time is taken before the header check so the logged duration covers
        // validation, reading and decoding.
        long startMs = System.currentTimeMillis();
        if (!isGif(file)) {
            return null;
        }

        Movie movie = null;
        FileInputStream fis = null;
        ByteArrayOutputStream bos = null;
        try {
            fis = new FileInputStream(file);
            bos = new ByteArrayOutputStream(1024);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = fis.read(buffer);
                if (read <= 0) {
                    break;
                }
                bos.write(buffer, 0, read);
            }
            bos.flush();
            byte[] data = bos.toByteArray();
            // The whole file is buffered first, then decoded from the byte array in a single call.
            movie = Movie.decodeByteArray(data, 0, data.length);
        } catch (Throwable e) {
            // Any Throwable, errors included, is logged and leaves movie null, so the method
            // returns null once both streams are closed.
            Logger.logError(StringDecoderA.decode(new byte[]{}, 141) + e.getMessage(), e);
        } finally {
            if (fis != null) {
                try { fis.close(); } catch (Exception e) { Logger.logError(e.getMessage(), e); }
            }
            if (bos != null) {
                try { bos.close(); } catch (Exception e) { Logger.logError(e.getMessage(), e); }
            }
        }

        if (movie != null) {
            long endMs = System.currentTimeMillis();
            // Size in kilobytes for the log; for example, 51200 bytes gives 50.0.
            float sizeKb = file.length() / 1024.0F;
            int width = movie.width();
            int height = movie.height();
            Logger.logVerbose(String.format(ByteStringDecrypter.decode(new byte[]{}, 199),
                    Float.valueOf(sizeKb), Integer.valueOf(width), Integer.valueOf(height),
                    Integer.valueOf(movie.duration()), Long.valueOf(endMs - startMs),
                    file.getAbsoluteFile()));
            // A Movie with zero width or height is rejected with null even though decoding itself
            // succeeded.
            if (width == 0 || height == 0) {
                Logger.logInfo(StringDecoderA.decode(new byte[]{}, 41)
                        + width + StringDecoderA.decode(new byte[]{}, 43) + height);
                return null;
            }
        }
        return movie;
    }

    /**
     * 验证 GIF 文件
     * 检查 GIF 魔数 (GIF87a / GIF89a)：47 49 46 38 [39|37] 61
     */
    public static boolean isGif(File file) {
        // Every rejection is logged and yields false; null, missing and shorter-than-six-byte
        // files are filtered out before the file is opened.
        if (file == null) {
            Logger.logInfo(StringDecoderA.decode(new byte[]{}, 89));
            return false;
        }

        if (!file.exists()) {
            Logger.logInfo(file.getAbsolutePath() + StringDecoderA.decode(new byte[]{}, 92));
            return false;
        }

        if (file.length() < 6) {
            Logger.logInfo(file.getAbsolutePath() + StringDecoderA.decode(new byte[]{}, 138) + file.length());
            return false;
        }

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            byte[] header = new byte[6];
            // A single read may return fewer bytes than asked for; that case is treated as not a
            // GIF and is not retried.
            int bytesRead = fis.read(header);

            if (bytesRead < 6) {
                Logger.logInfo(file.getAbsolutePath()
                    + StringDecoderA.decode(new byte[]{}, 16) + bytesRead
                    + ByteStringDecrypter.decode(new byte[]{}, 85));
                return false;
            }

            // GIF 魔数："GIF8" + '7'/'9' + 'a'
            return header[0] == 0x47 && header[1] == 0x49 && header[2] == 0x46
                && header[3] == 0x38 && (header[4] == 0x39 || header[4] == 0x37)
                && header[5] == 0x61;

        } catch (Exception e) {
            // I/O errors are logged and reported as not a GIF, and finally closes the stream on
            // every path.
            Logger.logError(e.getMessage(), e);
            return false;
        } finally {
            if (fis != null) {
                try { fis.close(); } catch (Exception e) { Logger.logError(e.getMessage(), e); }
            }
        }
    }

    // ── AVIF 魔数检测 ────────────────────────────────────────────────

    /**
     * 验证 AVIF 文件 ftyp 魔数
     * 检查偏移 4..11：66 74 79 70 61 76 69 66
     */
    public static boolean isAvif(File file) {
        // Same filtering as isGif, but with a 12-byte minimum because the brand field ends at
        // offset 11.
        if (file == null) {
            Logger.logInfo(StringDecoderA.decode(new byte[]{}, 221));
            return false;
        }

        if (!file.exists()) {
            Logger.logInfo(file.getAbsolutePath() + StringDecoderA.decode(new byte[]{}, 68));
            return false;
        }

        if (file.length() < 12) {
            Logger.logInfo(file.getAbsolutePath() + ByteStringDecrypter.decode(new byte[]{}, 178) + file.length());
            return false;
        }

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            byte[] header = new byte[12];
            int bytesRead = fis.read(header);

            // A short first read counts as not AVIF. Bytes 0 to 3, the box size, are never
            // compared; only the type and brand bytes are.
            if (bytesRead < 12) {
                Logger.logInfo(file.getAbsolutePath()
                    + ByteStringDecrypter.decode(new byte[]{}, 13) + bytesRead
                    + ByteStringDecrypter.decode(new byte[]{}, 29));
                return false;
            }

            // ftyp 盒位于偏移 4..11
            // 66=f, 74=t, 79=y, 70=p, 61=a, 76=v, 69=i, 66=f
            return header[4] == 0x66 && header[5] == 0x74
                && header[6] == 0x79 && header[7] == 0x70
                && (header[8] == 0x61 && header[9] == 0x76)
                && header[10] == 0x69 && header[11] == 0x66;

        } catch (Exception e) {
            // Errors opening or reading the file are logged and reported as not AVIF, which sends
            // loadImage to the system decoder unless cacheInMemory is set.
            Logger.logError(e.getMessage(), e);
            return false;
        } finally {
            if (fis != null) {
                try { fis.close(); } catch (Exception e) { Logger.logError(e.getMessage(), e); }
            }
        }
    }

    /**
     * 打开图片文件并返回 ImageFile 包装器
     * 文件不存在或校验未通过时返回 null
     */
    public static ImageFile openImageFile(File file, String cacheKey) {
        // Null or missing files return null before FileValidator is consulted; otherwise the
        // result of ImageFile.open with the cache key is returned unchanged.
        if (file == null || !file.exists()) {
            return null;
        }
        if (!FileValidator.isValid(file)) {
            return null;
        }
        return ImageFile.open(file, cacheKey);
    }

}
