/*
 * Declares a gesture recognizer that TouchHandler feeds down, move, up and minimum-duration
 * events, mapping each null, true or false answer to its touch state and reading getState for
 * listener calls.
 */
package app.touch;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

public interface TouchTarget {
    Boolean onDown(View view, MotionEvent motionEvent, PointF downPoint);

    Boolean onMinDuration(View view, MotionEvent motionEvent, PointF downPoint, PointF currentPoint);

    Boolean onMove(View view, MotionEvent motionEvent, PointF downPoint, PointF currentPoint);

    Boolean onUp(View view, MotionEvent motionEvent, PointF downPoint, PointF currentPoint);

    void reset();

    GestureState getState();

    int getMinDuration();
}
