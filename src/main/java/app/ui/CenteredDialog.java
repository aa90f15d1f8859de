package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import screen.ScreenUtils;

/** A dialog of the given size in dp (negative = wrap content), centred on the screen. */
public class CenteredDialog extends Dialog {

    public CenteredDialog(Context context, float widthDp, float heightDp, int layoutId, int styleId) {
        super(context, styleId);
        setContentView(layoutId);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = widthDp < 0 ? WindowManager.LayoutParams.WRAP_CONTENT : ScreenUtils.dp2px(context, widthDp);
        lp.height = heightDp < 0 ? WindowManager.LayoutParams.WRAP_CONTENT : ScreenUtils.dp2px(context, heightDp);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }
}
