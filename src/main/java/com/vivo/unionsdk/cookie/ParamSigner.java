/*
 * Builds one text from the package and the parameters, hashes its UTF-8 bytes and returns the
 * digest as lowercase hex.
 */
package com.vivo.unionsdk.cookie;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/** Signs cookie values: the SHA-256 of the app's package and the values sorted by key, in hex. */
final class ParamSigner {
    private ParamSigner() {
    }

    static String signParams(Context context, Map<String, String> params) {
        StringBuilder text = new StringBuilder(context.getPackageName());
        // A TreeMap copy fixes the key order, so the same entries give the same signature whatever
        // map was passed; package p with {b=2, a=1} gives the text p&a=1&b=2.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            text.append('&').append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking maps each signed byte to 0 to 255, so each byte yields exactly two hex
                // digits and a SHA-256 result has 64 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
