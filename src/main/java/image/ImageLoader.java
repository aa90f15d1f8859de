package image;

import android.graphics.Bitmap;

/**
 * Holds the callback of an image load: the bitmap for a url, or a message when it failed.
 */
public class ImageLoader {
    public interface ImageLoadListener {
        void onLoadSuccess(String url, Bitmap bitmap);

        void onLoadFailed(String url, String message);
    }
}
