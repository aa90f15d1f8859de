/*
 * Builds and reads query-style parameter strings. encodeParams URL-encodes each non-empty key and
 * value and joins them in the map's iteration order. It then URL-encodes the whole joined string
 * once more. parseParams takes the text after a marker, cuts it into tokens, splits each into key
 * and value, and keeps their order in a LinkedHashMap.
 */
package com.vivo.secboxsdk.util;

import android.text.TextUtils;

import com.vivo.secboxsdk.SecBoxCipherException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecrypter;

public final class UrlParams {

    /**
     * An empty key or value is appended unencoded. A null one is appended by StringBuilder as the
     * text "null".
     */
    public static String encodeParams(Map<String, String> map) throws UnsupportedEncodingException {
        List<String> keys = new ArrayList<>(map.keySet());
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            String value = map.get(key);
            if (!TextUtils.isEmpty(key)) {
                key = URLEncoder.encode(key, ByteStringDecrypter.decrypt(new byte[]{}, 184));
            }
            if (!TextUtils.isEmpty(value)) {
                value = URLEncoder.encode(value, StringDecrypter.decrypt(new byte[]{}, 242));
            }
            // Only the last pair gets no trailing separator, so the string never ends with one.
            if (i == keys.size() - 1) {
                builder.append(key).append(StringDecrypter.decrypt(new byte[]{}, 135)).append(value);
            } else {
                builder.append(key).append(StringDecrypter.decrypt(new byte[]{}, 139)).append(value)
                        .append(ByteStringDecrypter.decrypt(new byte[]{}, 109));
            }
        }
        // The second pass encodes the separators and the percent signs from the first pass, so a
        // "%" already present becomes "%25".
        return URLEncoder.encode(builder.toString(), ByteStringDecrypter.decrypt(new byte[]{}, 250));
    }

    /**
     * Returns an empty map for empty input, a missing marker or nothing after it. Returns null if
     * parsing throws, for example on a repeated key.
     */
    public static Map<String, String> parseParams(String params) {
        Map<String, String> map = new LinkedHashMap<>();
        if (TextUtils.isEmpty(params)) {
            return map;
        }

        String[] parts = null;
        String paramContext = null;

        if (params.contains(ByteStringDecrypter.decrypt(new byte[]{}, 193))) {
            // A limit of 2 splits only at the first match, so the second part keeps any later
            // matches unchanged.
            parts = params.split(StringDecrypter.decrypt(new byte[]{}, 207), 2);
            if (parts != null && 2 == parts.length) {
                paramContext = parts[1];
            }
        }

        if (TextUtils.isEmpty(paramContext)) {
            return map;
        }

        Scanner scanner = null;
        try {
            scanner = new Scanner(paramContext);
            scanner.useDelimiter(StringDecrypter.decrypt(new byte[]{}, 219));
            while (scanner.hasNext()) {
                String next = scanner.next();
                String[] subParts = next.split(StringDecrypter.decrypt(new byte[]{}, 86), 2);
                if (subParts.length > 2) {
                    throw new SecBoxCipherException(StringDecrypter.decrypt(new byte[]{}, 160), -1000);
                }
                String key = subParts[0];
                String value = "";
                // A token with no key/value separator is stored with an empty value.
                if (subParts.length != 1) {
                    value = subParts[1];
                }
                // A repeated key aborts the whole parse, not just that token.
                if (map.containsKey(key)) {
                    throw new SecBoxCipherException(ByteStringDecrypter.decrypt(new byte[]{}, 206), -1000);
                }
                map.put(key, value);
            }
        } catch (Exception e) {
            SecLog.logError(StringDecrypter.decrypt(new byte[]{}, 36),
                    StringDecrypter.decrypt(new byte[]{}, 204) + e.getMessage());
            map = null;
        } finally {
            if (scanner != null) {
                scanner.close();
            }
        }
        return map;
    }
}
