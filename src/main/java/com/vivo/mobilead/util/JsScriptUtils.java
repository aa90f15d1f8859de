package com.vivo.mobilead.util;

import android.content.Context;
import android.text.TextUtils;

public class JsScriptUtils {

    /** The script a page is given: the ad's script template completed by its parameters. */
    public static String buildScript(Context context, String template, String params) {
        if (TextUtils.isEmpty(template)) {
            return "";
        }
        return params == null ? template : template + params;
    }
}
