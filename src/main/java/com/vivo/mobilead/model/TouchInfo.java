package com.vivo.mobilead.model;

/**
 * Touch state of a view: where the touch went down and up, and when it ended.
 */
public class TouchInfo {
    /** Largest move, in pixels, that still counts as a click. */
    private static final float CLICK_SLOP = 8f;

    private float startX;
    private float startY;
    private float endX;
    private float endY;
    private boolean started;
    private boolean ended;
    private boolean touch;
    private long touchTime;

    public void setStartCoordinate(float x, float y) {
        startX = x;
        startY = y;
        started = true;
        ended = false;
    }

    public void setEndCoordinate(float x, float y) {
        endX = x;
        endY = y;
        ended = true;
    }

    public void setTouch(boolean touch, long time) {
        this.touch = touch;
        this.touchTime = time;
    }

    public long getTouchTime() {
        return touchTime;
    }

    public boolean isTouch() {
        return touch;
    }

    public boolean isClick() {
        return started && ended && Math.abs(endX - startX) <= CLICK_SLOP && Math.abs(endY - startY) <= CLICK_SLOP;
    }
}
