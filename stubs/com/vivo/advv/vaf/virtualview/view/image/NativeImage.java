// Stand-in for the virtual-view template engine's image node (com.vivo.advv).
package com.vivo.advv.vaf.virtualview.view.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.vivo.advv.vaf.virtualview.core.ViewBase;

/**
 * Only stores the image it is given; nothing redraws, and refresh is ignored.
 */
public class NativeImage extends ViewBase {
    private String src;
    private Bitmap bitmap;
    private Drawable drawable;

    public String getSrc() {
        return src;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setImageDrawable(Drawable drawable, boolean refresh) {
        this.drawable = drawable;
    }
}
