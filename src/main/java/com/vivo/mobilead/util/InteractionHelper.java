package com.vivo.mobilead.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.AdTypes;
import com.vivo.mobilead.unified.base.callback.ADWidgetClickListener;

/**
 * The interaction layer (shake, slide) of an ad over its view. The device's gesture sensors are not part
 * of this project: the layer is triggered by a tap, which goes to the listener as a gesture click.
 */
public class InteractionHelper {

    /**
     * Takes the previous layer off its parent and, when the ad carries interaction info, puts a new one on
     * the parent (over all of it when full screen, else at its bottom). Returns the layer on the parent, or null.
     */
    public static View attach(Context context, boolean fullScreen, ViewGroup parent, AdModel adModel, View previous,
            final ADWidgetClickListener listener) {
        if (previous != null && previous.getParent() instanceof ViewGroup) {
            ((ViewGroup) previous.getParent()).removeView(previous);
        }
        if (parent == null || adModel == null || adModel.getInteractInfo() == null) {
            return null;
        }
        View layer = new View(context);
        layer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    AdRequest request = new AdRequest().setClickArea(AdTypes.ClickArea.GESTURE).setView(view);
                    AdTypeUtils.applyViewInfo(view, request);
                    listener.onClick(view, request);
                }
            }
        });
        RelativeLayout.LayoutParams params;
        if (fullScreen) {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 100));
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        parent.addView(layer, params);
        return layer;
    }
}
