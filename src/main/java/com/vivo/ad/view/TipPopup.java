package com.vivo.ad.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AppInfo;

/**
 * The popup an ad's info links open: page 0 names the app's developer, page 1 its version and
 * page 2 its package.
 */
public class TipPopup {
    private final Context context;
    private final AdModel adModel;
    private final String sourceAppend;
    private AlertDialog dialog;

    public TipPopup(Context context, AdModel adModel, String sourceAppend) {
        this.context = context;
        this.adModel = adModel;
        this.sourceAppend = sourceAppend;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show(int page) {
        AppInfo appInfo = adModel == null ? null : adModel.getAppInfo();
        String text = "";
        if (appInfo != null) {
            text = page == 0 ? appInfo.getDeveloper() : page == 1 ? appInfo.getVersionName() : appInfo.getPackageName();
        }
        TextView content = new TextView(context);
        content.setText(text);
        dialog = new AlertDialog.Builder(context).setView(content).create();
        dialog.show();
    }
}
