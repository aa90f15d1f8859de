package com.vivo.mobilead.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AppInfo;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.click.ClickArea;
import com.vivo.mobilead.unified.base.callback.ADWidgetClickListener;

/** The line under an app ad that names the app's developer and version. */
public class AppInfoUtils {

    public static boolean canShowAppInfo(Context context, ViewGroup container, AdModel adModel) {
        return container != null && AppAdUtils.isAppAd(adModel);
    }

    /** Adds the line (or moves the given one) into the container; a click on it is a click on the ad. */
    public static View addAppInfoView(Context context, ViewGroup container, ViewGroup.LayoutParams params,
            AdModel adModel, int textSizeDp, View current, final ADWidgetClickListener listener) {
        if (current != null && current.getParent() instanceof ViewGroup) {
            ((ViewGroup) current.getParent()).removeView(current);
        }
        TextView line = new TextView(container.getContext());
        AppInfo appInfo = adModel.getAppInfo();
        line.setText(TipTextUtils.build(appInfo.getDeveloper(), appInfo.getVersionName()));
        line.setTextSize(textSizeDp);
        line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, AdRequest.create(-999, -999, -999, -999, false, ClickArea.WIDGET).withView(v));
                }
            }
        });
        container.addView(line, params);
        return line;
    }
}
