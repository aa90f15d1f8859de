/*
 * Keeps extra report parameters per ad in a static weak map, so an ad's entries drop out once the
 * ad is no longer referenced.
 */
package com.vivo.mobilead.util;

import com.vivo.ad.model.AdModel;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/** Extra report parameters kept per ad. */
public class AdParamUtils {
    private static final Map<AdModel, Map<String, String>> PARAMS = new WeakHashMap<>();

    /**
     * A null ad or key is ignored and a repeated key overwrites its value; synchronized because
     * WeakHashMap is not thread-safe.
     */
    public static synchronized void putParam(AdModel adModel, String key, String value) {
        if (adModel == null || key == null) {
            return;
        }
        Map<String, String> params = PARAMS.get(adModel);
        if (params == null) {
            params = new HashMap<>();
            PARAMS.put(adModel, params);
        }
        params.put(key, value);
    }
}
