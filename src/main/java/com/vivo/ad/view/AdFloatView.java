package com.vivo.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * Animated ad view, shown beside the float layers and behind the interstitial; {@link #refresh()}
 * redraws it for the next layer. The animation renderer is not part of this project: an animation
 * is shown as the still its data decodes to, and it has loaded when that decodes.
 */
public class AdFloatView extends ImageView {
    private boolean loop;
    private Boolean loaded;
    private OnCompositionLoadedListener loadedListener;

    public interface OnCompositionLoadedListener {
        void onCompositionLoaded(boolean success);
    }

    public AdFloatView(Context context) {
        super(context);
    }

    public void refresh() {
        invalidate();
    }

    public void loop(boolean loop) {
        this.loop = loop;
    }

    /** Shows the animation read from {@code data}; {@code cacheKey} names it in the cache. */
    public void setAnimation(InputStream data, String cacheKey) {
        Bitmap still = BitmapFactory.decodeStream(data);
        loaded = still != null;
        if (still != null) {
            setImageBitmap(still);
        }
        notifyLoaded();
    }

    /** The listener hears whether the animation loaded, at once when it already has. */
    public void setOnCompositionLoadedListener(OnCompositionLoadedListener listener) {
        this.loadedListener = listener;
        notifyLoaded();
    }

    private void notifyLoaded() {
        if (loadedListener != null && loaded != null) {
            loadedListener.onCompositionLoaded(loaded);
        }
    }
}
