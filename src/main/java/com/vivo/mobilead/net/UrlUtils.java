/*
 * Adds query parameters to a URL through Android's Uri builder, which encodes each name and value.
 * An empty URL, or a null or empty map, returns the input unchanged.
 */
package com.vivo.mobilead.net;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

public class UrlUtils {

    /** The url with the parameters added to its query. */
    public static String appendParams(String url, Map<String, String> params) {
        if (TextUtils.isEmpty(url) || params == null || params.isEmpty()) {
            return url;
        }
        // Existing query parameters are kept and the new ones go after them, so a name already
        // present appears twice.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Entries with a null or empty name are skipped.
            if (!TextUtils.isEmpty(entry.getKey())) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build().toString();
    }
}
