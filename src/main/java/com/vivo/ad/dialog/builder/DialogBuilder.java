/*
 * The chained setters store their values and return this builder. show then creates a plain
 * Dialog, attaches the stored listeners, places its window by gravity and a vertical offset, and
 * displays it.
 */
package com.vivo.ad.dialog.builder;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

import com.vivo.ad.model.AdModel;

/** Builds the ad's information dialog and shows it at a gravity, moved by a share of the screen height. */
public class DialogBuilder {
    private final Context context;
    private AdModel adModel;
    private String sourceAppend;
    private DialogInterface.OnShowListener showListener;
    private DialogInterface.OnDismissListener dismissListener;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setAdModel(AdModel adModel) {
        this.adModel = adModel;
        return this;
    }

    public DialogBuilder setSourceAppend(String sourceAppend) {
        this.sourceAppend = sourceAppend;
        return this;
    }

    public DialogBuilder setOnShowListener(DialogInterface.OnShowListener listener) {
        this.showListener = listener;
        return this;
    }

    public DialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    public void show(int gravity, float offset) {
        Dialog dialog = new Dialog(context);
        // Both listeners are attached before dialog.show(), so the show callback cannot be missed.
        dialog.setOnShowListener(showListener);
        dialog.setOnDismissListener(dismissListener);
        Window window = dialog.getWindow();
        // When the dialog has no window, it is shown at the default place.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = gravity;
            // The offset is a fraction of the screen height, truncated to whole pixels: 0.1 on a
            // screen 2400 pixels tall gives y = 240. The edge that y counts from depends on the
            // gravity, for example the top edge with Gravity.TOP.
            params.y = (int) (offset * context.getResources().getDisplayMetrics().heightPixels);
            window.setAttributes(params);
        }
        dialog.show();
    }
}
