package com.vivo.ad.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AppInfo;
import com.vivo.mobilead.util.TipTextUtils;

/**
 * The popup an ad's info links open: the app's developer and version, shown at the foot of the
 * screen under the link that opened it (offset 0, 1 or 2: the first, second or third of the row).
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

    public void show(int offset) {
        AppInfo appInfo = adModel == null ? null : adModel.getAppInfo();
        TextView content = new TextView(context);
        content.setText(appInfo == null ? "" : TipTextUtils.build(appInfo.getDeveloper(), appInfo.getVersionName()));
        dialog = new AlertDialog.Builder(context).setView(content).create();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM | Gravity.START;
            params.x = context.getResources().getDisplayMetrics().widthPixels * offset / 3;
            window.setAttributes(params);
        }
        dialog.show();
    }
}
