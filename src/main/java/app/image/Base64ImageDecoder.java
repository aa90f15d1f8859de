package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * A bitmap from its Base64 text; null when the text holds no image.
 */
public final class Base64ImageDecoder {

    public static Bitmap decodeBase64Bitmap(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
