// Stand-in for the virtual-view template engine's image view (com.vivo.advv): an ImageView that
// shows an image given as bytes or, failing those, as a file.
package com.vivo.advv.vaf.virtualview.view.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;

public class NativeImageImp extends ImageView {

    public NativeImageImp(Context context) {
        super(context);
    }

    public void decode2Src(byte[] data, File file) {
        Bitmap bitmap = null;
        if (data != null && data.length > 0) {
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        }
        if (bitmap == null && file != null && file.exists()) {
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        }
        if (bitmap != null) {
            setImageBitmap(bitmap);
        }
    }
}
