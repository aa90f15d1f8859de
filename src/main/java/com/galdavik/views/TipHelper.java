package com.galdavik.views;

import android.app.Activity;
import android.app.AlertDialog;

/** Shows a short tip (a title and a text) over an activity. */
public class TipHelper {

    private final Activity activity;

    public TipHelper(Activity activity) {
        this.activity = activity;
    }

    public void showTip2(String title, String text) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
