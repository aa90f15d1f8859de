package ad.bridge2;

import android.view.MotionEvent;

/**
 * Receives the touch events that are passed on to it.
 */
public interface TouchHandler {
    void onTouchEvent(MotionEvent event);
}
