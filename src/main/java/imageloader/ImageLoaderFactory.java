package imageloader;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Shows images in views. The download itself is the SDK's image loader (app.image2, whose work is
 * native), so a view shows its placeholder here.
 */
public final class ImageLoaderFactory {
    private static final ImageLoaderFactory INSTANCE = new ImageLoaderFactory();

    public static ImageLoaderFactory getInstance() {
        return INSTANCE;
    }

    public void displayImage(String uri, ImageView view, Object options, Bitmap placeholder) {
        if (placeholder != null) {
            view.setImageBitmap(placeholder);
        }
    }
}
