package com.vivo.mobilead.util;

import android.graphics.Color;

public class ColorUtils {

    /** The colour a colour string names, or transparent when it names none. */
    public static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return Color.TRANSPARENT;
        }
    }
}
