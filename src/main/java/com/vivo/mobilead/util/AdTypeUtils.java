package com.vivo.mobilead.util;

import android.view.View;

import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.util.visibility.ViewVisibilityUtils;

import org.json.JSONObject;

public class AdTypeUtils {

    /** Puts the clicked view's alpha and screen bounds into the request, also as the button's. */
    public static void applyClickInfo(View view, AdRequest request) {
        request.alpha = ViewVisibilityUtils.getAlphaPercent(view);
        request.coordinate = ViewVisibilityUtils.getViewBounds(view);
        request.btnAlpha = String.valueOf(request.alpha);
        request.btnCoordinate = request.coordinate;
    }

    public static void applyViewInfo(View view, AdRequest request) {
        applyClickInfo(view, request);
    }

    public static void applyRequest(View view, AdRequest request) {
        applyClickInfo(view, request);
    }

    public static void fillClickInfo(View view, AdRequest request) {
        applyClickInfo(view, request);
    }

    public static void attachClickInfo(View view, AdRequest request) {
        applyClickInfo(view, request);
    }

    /** True when the text holds a character outside Latin-1 (such as CJK), which takes a double width. */
    public static boolean containsWideChars(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) > 0xFF) {
                return true;
            }
        }
        return false;
    }

    public static JSONObject getInfoJson(View view) {
        JSONObject json = new JSONObject();
        if (view != null) {
            try {
                json.put(view.getClass().getSimpleName(), ViewVisibilityUtils.getViewBounds(view));
            } catch (Exception ignored) {
            }
        }
        return json;
    }

    private static volatile int adType;

    /** Notes the type of the ad being requested. */
    public static void setAdType(int type) {
        adType = type;
    }

    /** The type noted by {@link #setAdType(int)}, sent as the request's interaction type. */
    public static int getInteractionType() {
        return adType;
    }

    public static long getTimestamp() {
        return System.currentTimeMillis();
    }
}
