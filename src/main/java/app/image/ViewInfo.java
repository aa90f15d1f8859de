package app.image;

import android.util.Pair;
import android.view.View;

/**
 * The view a report is about and its kind: 1 when it is shown on screen, else 0.
 */
public final class ViewInfo {

    public static Pair<View, Integer> getInfo(View view, int timeoutSeconds) {
        return Pair.create(view, view.isShown() ? 1 : 0);
    }
}
