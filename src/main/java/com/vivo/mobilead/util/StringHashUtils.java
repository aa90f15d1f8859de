/*
 * Turns text into the lowercase hex MD5 of its UTF-8 bytes for use as a key; null gives an empty
 * string.
 */
package com.vivo.mobilead.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Stable keys for text: an MD5 hex digest. */
public class StringHashUtils {

    public static String hash(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff gives 0 to 255, so -1 prints as ff and 10 as 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf(text.hashCode());
        }
    }
}
