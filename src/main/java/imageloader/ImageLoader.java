package imageloader;

import android.graphics.Bitmap;

/**
 * Holds the callback of an image load: the bitmap for a url, or a message when it failed.
 */
public class ImageLoader {
    public interface ImageLoadListener {
        void o0OO0o(String url, Bitmap bitmap);

        void OoOoo(String url, String message);
    }
}
