/*
 * Each method builds a new rectangular GradientDrawable, with its radius and stroke width turned
 * from dp into pixels by DensityUtils.dip2px. Colours are parsed by Color.parseColor, which throws
 * IllegalArgumentException on a string it cannot read, such as an unknown colour name.
 */
package com.vivo.ad.card;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.vivo.mobilead.util.DensityUtils;

/** Rounded backgrounds of the ad cards, their colours given as colour strings. */
public class DrawableUtils {

    /** How an ad view is laid out, as the view checker is told. */
    public enum Style {
        APP_INFO
    }

    /**
     * Gives the same result as createBackground, as does createCardBackground.
     */
    public static Drawable createRoundedDrawable(Context context, float radiusDp, String color) {
        return createBackground(context, radiusDp, color);
    }

    public static Drawable createBackground(Context context, float radiusDp, String color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(DensityUtils.dip2px(context, radiusDp));
        drawable.setColor(Color.parseColor(color));
        return drawable;
    }

    public static Drawable createStrokedBackground(Context context, float radiusDp, String fillColor, String strokeColor) {
        // Uses a stroke 1 dp wide.
        return createStrokedBackground(context, radiusDp, fillColor, strokeColor, 1f);
    }

    public static Drawable createStrokedBackground(Context context, float radiusDp, String fillColor, String strokeColor,
            float strokeWidthDp) {
        // The cast holds because createBackground always returns a GradientDrawable. Each call
        // builds a new drawable, so adding the stroke never changes another view's background.
        GradientDrawable drawable = (GradientDrawable) createBackground(context, radiusDp, fillColor);
        drawable.setStroke(DensityUtils.dip2px(context, strokeWidthDp), Color.parseColor(strokeColor));
        return drawable;
    }

    public static Drawable createCardBackground(Context context, float radiusDp, String color) {
        return createBackground(context, radiusDp, color);
    }
}
