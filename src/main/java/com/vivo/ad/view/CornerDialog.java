package com.vivo.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A rounded tag on an ad: an optional icon, a title and a description in one row. */
public class CornerDialog extends LinearLayout {
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView descView;

    public CornerDialog(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        iconView = new ImageView(context);
        titleView = new TextView(context);
        descView = new TextView(context);
        addView(iconView);
        addView(titleView);
        addView(descView);
        iconView.setVisibility(GONE);
    }

    public void setTagInfo(Bitmap icon, String title, String desc, boolean showDivider) {
        iconView.setImageBitmap(icon);
        iconView.setVisibility(icon == null ? GONE : VISIBLE);
        titleView.setText(title);
        descView.setText(desc);
        descView.setVisibility(desc == null || desc.isEmpty() ? GONE : VISIBLE);
    }

    public void setTagBackground(Drawable background) {
        setBackground(background);
    }

    public void setTextStyle(int textSizeDp, int color) {
        titleView.setTextSize(textSizeDp);
        titleView.setTextColor(color);
        descView.setTextSize(textSizeDp);
        descView.setTextColor(color);
    }

    /** A solid background of the colour with corners of the given radius (pixels). */
    public void setCornerRadius(int radius, int color) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(radius);
        background.setColor(color);
        setBackground(background);
    }

    /** A solid background of the colour with the given corner radii (pixels, as {@link GradientDrawable#setCornerRadii}). */
    public void setCornerColor(int color, float[] radii) {
        GradientDrawable background = background();
        background.setColor(color);
        background.setCornerRadii(radii);
        setBackground(background);
    }

    /** A border of the width (pixels) and colour around the background. */
    public void setStroke(int width, int color) {
        GradientDrawable background = background();
        background.setStroke(width, color);
        setBackground(background);
    }

    private GradientDrawable background() {
        return getBackground() instanceof GradientDrawable ? (GradientDrawable) getBackground() : new GradientDrawable();
    }

    public View getTitleView() {
        return titleView;
    }
}
