/*
 * Works out screen-width-based sizes and loads an image into an ImageView, choosing a name from
 * one of four suffix tables by image type and quality flags. The name goes to the shared image
 * loader along with a bitmap decoded from a Base64 string.
 */
package app.image;

import android.widget.ImageView;

import config.ConfigHolder;
import app.crypto.StringDecoderA;
import imageloader.ImageLoaderFactory;

public class ImageDisplayHelper {

    /**
     * Get small dimension based on screen width
     */
    public static int getSmallDimension() {
        // Both dimension getters read the same configured screen width, so they change together
        // when it changes.
        int screenWidth = ConfigHolder.getInstance().getScreenWidth();
        return DisplayUtils.scale(screenWidth, 16);
    }

    /**
     * Get large dimension based on screen width
     */
    public static int getLargeDimension() {
        int screenWidth = ConfigHolder.getInstance().getScreenWidth();
        return DisplayUtils.scale(screenWidth, 44);
    }

    public static final String[] thumbSuffixes = {};
    public static final String[] mediumSuffixes = {};
    public static final String[] largeSuffixes = {};
    public static final String[] originalSuffixes = {};

    public static void loadImage(ImageView imageView, int type, boolean isOriginal, boolean isHdrEnabled) {
        // A null view returns before any table lookup or loader call.
        if (imageView == null) return;

        String suffix;
        // Index into the suffix table: 2 = original, 1 = HDR, 0 = plain
        int index = isOriginal ? 2 : (isHdrEnabled ? 1 : 0);
        // Type 0 to 3 selects thumb, medium, large or original; for example type 1 with HDR on and
        // isOriginal false reads mediumSuffixes[1]. Any other type leaves suffix null, which still
        // reaches displayImage.
        switch (type) {
            case 0:
                suffix = thumbSuffixes[index];
                break;
            case 1:
                suffix = mediumSuffixes[index];
                break;
            case 2:
                suffix = largeSuffixes[index];
                break;
            case 3:
                suffix = originalSuffixes[index];
                break;
            default:
                suffix = null;
                break;
        }

        String filename = suffix;
        // The bitmap argument is decoded again on every call.
        ImageLoaderFactory.getInstance().displayImage(filename, imageView, null, Base64ImageDecoder.decodeBase64Bitmap(StringDecoderA.decode(new byte[]{}, 123)));
    }

    public static void loadPlainImage(ImageView imageView, boolean isHdrEnabled) {
        // Always type 0 with isOriginal false, so only index 0 or 1 is read.
        loadImage(imageView, 0, false, isHdrEnabled);
    }
}
