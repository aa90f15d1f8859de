/*
 * Declares controls for scaling, panning, flinging, zooming at a point, pausing and resuming, and
 * setting float properties such as alpha, rotation, speed, opacity and duration; getState returns
 * an AdContext.
 */
package ui.listener;

import ads.AdContext;

public interface ScrollController {

    void setScale(final float value);

    void panBy(float dx, float dy);

    void flingTo(float x, float y);

    void reset();

    void setMode(String mode);

    void pause();

    void resume();

    void setAlpha(final float value);

    void setRotation(final float value);

    void setSpeed(final float value);

    void setOpacity(final float value);

    AdContext getState();

    void setDuration(final float value);

    void zoomAt(final float x, final float y);
}
