package com.vivo.mobilead.util;

import android.content.Context;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdRequest;

/**
 * Hands a page's click to the ad's click handler. Ads with neither a deep link nor an app have
 * nothing for the page's own download handling and are dispatched.
 */
public class ClickDispatcher {

    public static boolean isDispatchable(AdModel adModel) {
        return adModel != null && adModel.getDeeplink() == null && adModel.getAppInfo() == null;
    }

    /** The handler's outcome (see {@link ClickHandler#handleClick}). */
    public static int dispatch(Context context, AdModel adModel, int from, AdRequest request) {
        return ClickHandler.handleClick(context, adModel, request);
    }

    public static int dispatchJsClick(Context context, AdModel adModel, AdRequest request) {
        return ClickHandler.handleClick(context, adModel, request);
    }
}
