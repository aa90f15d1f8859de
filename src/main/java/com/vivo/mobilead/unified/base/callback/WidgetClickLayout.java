package com.vivo.mobilead.unified.base.callback;

/** A layout that hands its clicks to an {@link ADWidgetClickListener}. */
public interface WidgetClickLayout {
    void setOnADWidgetClickListener(ADWidgetClickListener listener);
}
