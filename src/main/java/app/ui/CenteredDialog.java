package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;

/**
 * A dialog of the given layout and style, centred, with its size in dp (a negative size is a
 * layout constant such as WRAP_CONTENT).
 */
public class CenteredDialog extends Dialog {

    public CenteredDialog(Context context, float widthDp, float heightDp, int layoutId, int styleId) {
        super(context, styleId);
        setContentView(layoutId);
        float density = context.getResources().getDisplayMetrics().density;
        Window window = getWindow();
        window.setLayout(toPx(widthDp, density), toPx(heightDp, density));
        window.setGravity(Gravity.CENTER);
    }

    private static int toPx(float dp, float density) {
        return dp < 0 ? (int) dp : (int) (dp * density + 0.5f);
    }
}
