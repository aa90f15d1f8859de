package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AppInfo;
import com.vivo.ad.view.dialog.PermissionDialogListener;

/**
 * The promoted app's particulars under an app card: its developer and version, stacked in portrait
 * and in one row in landscape. Its permission list is shown through the dialog listener.
 */
public class AdContentView extends LinearLayout {
    private final TextView developerView;
    private final TextView versionView;
    private PermissionDialogListener permissionDialogListener;

    public AdContentView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        developerView = new TextView(context);
        versionView = new TextView(context);
        addView(developerView);
        addView(versionView);
    }

    public void bindAd(AdModel adModel, boolean portrait, String sourceId) {
        setOrientation(portrait ? VERTICAL : HORIZONTAL);
        AppInfo appInfo = adModel == null ? null : adModel.getAppInfo();
        developerView.setText(appInfo == null ? "" : appInfo.getDeveloper());
        versionView.setText(appInfo == null ? "" : appInfo.getVersionName());
    }

    public void setPermissionDialogListener(PermissionDialogListener listener) {
        this.permissionDialogListener = listener;
    }
}
