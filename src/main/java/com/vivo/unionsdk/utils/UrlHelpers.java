/*
 * Builds request urls and param maps. appendParams adds UTF-8 encoded pairs to a url,
 * getUriQueryMap and getPureUrl take a url apart, and the append*Params methods fill a map with
 * device and package fields before it is appended.
 */
package com.vivo.unionsdk.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/** Builds and reads the query strings of the SDK's requests. */
public final class UrlHelpers {
    private UrlHelpers() {
    }

    private static String encode(String value) {
        try {
            // A null value is sent as an empty value, e.g. key=, and URLEncoder turns a space into
            // +.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public static String appendParams(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            // With nothing to add, the url comes back unchanged, even when it is null.
            return url;
        }
        StringBuilder sb = new StringBuilder(url == null ? "" : url);
        // Uses & when the url already has a query, e.g. "a?x=1" plus {y: "2"} gives "a?x=1&y=2".
        // Every later pair also uses &.
        char separator = sb.indexOf("?") < 0 ? '?' : '&';
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(separator).append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
            separator = '&';
        }
        return sb.toString();
    }

    public static Map<String, String> getUriQueryMap(String url) {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(url)) {
            return map;
        }
        Uri uri = Uri.parse(url);
        for (String name : uri.getQueryParameterNames()) {
            // getQueryParameter keeps only the first decoded value of a repeated name.
            map.put(name, uri.getQueryParameter(name));
        }
        return map;
    }

    /** The url without its query and fragment. */
    public static String getPureUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        int end = url.length();
        int query = url.indexOf('?');
        // Whichever of '?' and '#' comes first ends the base, e.g. "h/p?a=1#f" gives "h/p" and
        // "h/p#f?x" also gives "h/p".
        int fragment = url.indexOf('#');
        if (query >= 0) {
            end = query;
        }
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        return url.substring(0, end);
    }

    /**
     * The name and value of the signature a POST request carries. The signing key is not part of this
     * project, so no signature is made and the request goes unsigned.
     */
    public static String[] getSignParamForPostRequest(HashMap<String, String> params) {
        return new String[0];
    }

    public static void appendDeviceParams(Context context, Map<String, String> params) {
        // Fills the map in place, overwriting any existing model or androidVersion entry.
        params.put("model", Device.getProductName());
        params.put("androidVersion", String.valueOf(Build.VERSION.SDK_INT));
    }

    public static void appendAccountGeneralParams(Context context, Map<String, String> params) {
        appendDeviceParams(context, params);
        // Device fields go in first, then package fields, and versionCode is the app's own
        // versionCode as text.
        params.put("packageName", context.getPackageName());
        params.put("versionCode", Helpers.formatPackageVersion(context));
    }
}
