package com.vivo.unionsdk;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.unionsdk.utils.Helpers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The SDK's server addresses and cookie names, and its text resources. The addresses are settings:
 * they start empty (as the hidden ones read here) and the app, or a test, points them at a server.
 */
public final class ResourceLookup {
    public static String CONFIG_URL = "";
    public static String INFO_URL = "";
    public static String url = "";
    public static String missOrderUrl = "";
    public static String reportCompleteOrderUrl = "";
    public static String appInfoKey = "";

    private ResourceLookup() {
    }

    /** The app's string resource of that name, "" when there is none. */
    public static String getString(String name) {
        Context context = Helpers.getAppContext();
        if (context == null || TextUtils.isEmpty(name)) {
            return "";
        }
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }

    public static String encodeValue(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
