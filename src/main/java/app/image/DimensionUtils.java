/*
 * Reads the display width and height in raw pixels from the context's resources; both change when
 * the orientation does.
 */
package app.image;

import android.content.Context;

public final class DimensionUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
