/*
 * Turns touches on a float layer into ad clicks. getLayout lazily builds a full-screen layout
 * whose touch listener feeds onLayerTouch. A touch down records the point and time and reports the
 * press. A touch up computes distance, angle and speed, reports the release, and, when the gesture
 * qualifies, sends a click to the widget listener and then completes the layer through the
 * callback. release detaches the listener and removes the layout from its parent.
 */
package com.vivo.mobilead.unified.base.view.floatlayer;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.FloatLayerConfig;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.click.ClickArea;
import com.vivo.mobilead.unified.base.callback.ADWidgetClickListener;
import com.vivo.mobilead.unified.base.view.options.ViewOptions;

/**
 * One float layer on screen and the gesture on it: pressing and releasing are reported, and a swipe
 * (mode 1) or, in mode 0, any tap counts as a click on the ad and completes the layer. The swipe's
 * angle, distance and speed are kept for the click report.
 */
public class FloatLayerMotion {
    private final Context context;
    private final ADWidgetClickListener clickListener;
    private FloatLayerCallback callback;
    private RelativeLayout layout;
    /**
     * The default of 1 requires the finger to move farther than the touch slop before a release
     * counts as a click.
     */
    private int mode = 1;
    /**
     * While paused, touches return false, so the layout does not consume the gesture and, if
     * paused at touch down, gets none of its later events.
     */
    private boolean paused;
    private float downX;
    private float downY;
    private long downTime;
    private double angle;
    private double distance;
    private double speed;

    public FloatLayerMotion(Context context, AdModel adModel, int orientation, ADWidgetClickListener clickListener,
                            FloatLayerConfig config, ViewOptions viewOptions) {
        this.context = context;
        this.clickListener = clickListener;
    }

    public void setCallback(FloatLayerCallback callback) {
        this.callback = callback;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public double getAngle() {
        return angle;
    }

    public double getDistance() {
        return distance;
    }

    public double getSpeed() {
        return speed;
    }

    public RelativeLayout getLayout() {
        // Built on the first call and reused afterwards; the touch listener is attached only at
        // creation.
        if (layout == null) {
            layout = new RelativeLayout(context);
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            layout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return onLayerTouch(v, event);
                }
            });
        }
        return layout;
    }

    private boolean onLayerTouch(View v, MotionEvent event) {
        if (paused) {
            return false;
        }
        // The action is compared unmasked, so secondary-pointer events, moves and cancels all fall
        // through and are ignored.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            downTime = event.getEventTime();
            if (callback != null) {
                callback.onPressed(v);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            double dx = event.getX() - downX;
            double dy = event.getY() - downY;
            distance = Math.hypot(dx, dy);
            // dy is negated because screen y grows downward, so an upward swipe gets a positive
            // angle. For example, dx 30 and dy -40 give distance 50 and about 53.1 degrees.
            angle = Math.toDegrees(Math.atan2(-dy, dx));
            // The result is in pixels per millisecond, and the floor of 1 ms avoids dividing by
            // zero when down and up share a timestamp. For example, 50 px over 100 ms gives 0.5.
            speed = distance / Math.max(1, event.getEventTime() - downTime);
            if (callback != null) {
                callback.onReleased(v);
            }
            // Mode 0 accepts any release, even one with zero distance. Every other mode needs a
            // movement longer than the platform's scaled touch slop.
            if (mode == 0 || distance > ViewConfiguration.get(context).getScaledTouchSlop()) {
                if (clickListener != null) {
                    // The raw values are screen coordinates and getX/getY are view-local; the int
                    // casts truncate the fractions.
                    clickListener.onClick(v, AdRequest.create((int) event.getRawX(), (int) event.getRawY(),
                            (int) event.getX(), (int) event.getY(), false, ClickArea.WIDGET).setView(v));
                }
                if (callback != null) {
                    callback.onCompleted();
                }
            }
        }
        // Returning true keeps the rest of the gesture coming to this layout, so the up event
        // arrives.
        return true;
    }

    /** Takes the layer off the screen. */
    public void release() {
        if (layout != null) {
            // The layout object is kept, so a later getLayout returns this same layout without a
            // touch listener.
            layout.setOnTouchListener(null);
            if (layout.getParent() instanceof ViewGroup) {
                ((ViewGroup) layout.getParent()).removeView(layout);
            }
        }
    }
}
