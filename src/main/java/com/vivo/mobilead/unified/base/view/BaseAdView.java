/*
 * The ad's action button: shows button text derived from its ad model, records where the finishing
 * touch landed, and registers itself as its own click listener. onTouchEvent stores the ACTION_UP
 * coordinates before super handles the event, so they are current when the click is dispatched.
 */
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.callback.ADWidgetClickListener;
import com.vivo.mobilead.util.AdUtils;

/**
 * The ad's action button: shows the download/open text of its ad, keeps where the last touch
 * ended, and hands clicks to an {@link ADWidgetClickListener}.
 */
public class BaseAdView extends TextView implements View.OnClickListener {
    protected int clickRawX;
    protected int clickRawY;
    protected int clickX;
    protected int clickY;
    protected int rawX;
    protected int rawY;
    protected int localX;
    protected int localY;
    protected Object clickData;
    protected Object clickExtra;
    protected ADWidgetClickListener widgetClickListener;
    private AdModel adModel;
    protected boolean scrollClickEnable = true;

    public BaseAdView(Context context) {
        this(context, null);
    }

    public BaseAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view listens to its own clicks, so onClick receives every click; a later
        // setOnClickListener call would replace this.
        setOnClickListener(this);
    }

    public void setOnAWClickListener(ADWidgetClickListener listener) {
        this.widgetClickListener = listener;
    }

    public void setScrollClcikEnable(boolean enable) {
        this.scrollClickEnable = enable;
    }

    /** Hook run before a click is handed on, with the view's click data. */
    protected void prepareClick(Object data) {
    }

    /**
     * Overloads TextView's setText: keeps the model and derives the text from it rather than
     * showing a given string.
     */
    public void setText(AdModel adModel) {
        this.adModel = adModel;
        refresh();
    }

    public void setInstallText(String text) {
        setText(text);
    }

    /** Shows the button text that the ad's current state calls for. */
    public void refresh() {
        // With no model set, the current text stays as it is.
        if (adModel != null) {
            setText(AdUtils.getDownloadButtonText(getContext(), adModel));
        }
    }

    public void applyStyle() {
        setGravity(android.view.Gravity.CENTER);
        setSingleLine(true);
        setIncludeFontPadding(false);
    }

    /**
     * Landscape and portrait both apply the same centered, single-line style here.
     */
    public void applyLandscapeStyle() {
        applyStyle();
    }

    public void applyPortraitStyle() {
        applyStyle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Each coordinate goes into both its click field and its raw or local field; raw is
            // the screen position, local is relative to this view.
            clickRawX = rawX = (int) event.getRawX();
            clickRawY = rawY = (int) event.getRawY();
            clickX = localX = (int) event.getX();
            clickY = localY = (int) event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View view) {
    }
}
