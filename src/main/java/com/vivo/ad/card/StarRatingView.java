/*
 * Draws five orange dots, each 10 dp square, in a horizontal row. setRating clamps the value to
 * the range 0–5 and sets each dot past the rounded count to 30% opacity instead of removing it.
 */
package com.vivo.ad.card;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vivo.mobilead.util.DensityUtils;

/** Five stars, as many lit as the rating (out of 5) rounds to. */
public class StarRatingView extends LinearLayout {
    private static final int STARS = 5;
    private float rating;

    public StarRatingView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        int size = DensityUtils.dip2px(context, 10f);
        for (int i = 0; i < STARS; i++) {
            ImageView star = new ImageView(context);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.rgb(255, 180, 0));
            star.setImageDrawable(dot);
            addView(star, new LayoutParams(size, size));
        }
        // Starts with every dot dimmed.
        setRating(0f);
    }

    public void setRating(float rating) {
        // For example, 3.6 lights 4 dots, and 2.5 lights 3 because Math.round rounds halves up. A
        // value of -1 clamps to 0 and 7 clamps to 5. getRating returns the clamped value before
        // rounding.
        this.rating = Math.max(0f, Math.min(STARS, rating));
        int lit = Math.round(this.rating);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(i < lit ? 1f : 0.3f);
        }
    }

    public float getRating() {
        return rating;
    }
}
