/*
 * Converts strings to and from hex text whose bytes are bitwise-inverted, and supplies small null
 * and blank checks for strings. decodeHex parses hex pairs with hexToBytes, flips every bit with
 * invertBytes and builds a string with the platform default charset; encodeHexInverted runs the
 * same steps in reverse order. toHex hex-encodes bytes without inverting them. The class keeps no
 * state, and generateTraceId and randomLetters each make a new Random per call.
 */
package com.vivo.mobilead.antifraud.codec;

import android.text.TextUtils;

import java.util.Locale;
import java.util.Random;

import app.crypto.StringDecoderA;
import app.crypto.ByteStringDecrypter;

public final class HexCodec {
    public static String decodeHex(String s) {
        // Example: "9e" parses to 158, which is byte -98; inverting gives 97, so the result is
        // "a".
        return new String(invertBytes(hexToBytes(s)));
    }

    public static boolean isSameString(final String s, final String s2) {
        return TextUtils.equals(s, s2);
    }

    public static String generateTraceId() {
        // Fills a decoded format pattern with the current time in milliseconds and a random number
        // from 0 to 99999. Locale.CHINA fixes how the numbers are formatted, whatever the device
        // locale is.
        return String.format(Locale.CHINA, ByteStringDecrypter.decryptToString(new byte[0], 175), System.currentTimeMillis(), new Random().nextInt(100000));
    }

    private static boolean isBlank(final String s) {
        // Trimming before the empty check makes "   " count as blank, while null stays null and
        // counts as blank too.
        return isNullOrEmpty(s == null ? null : s.trim());
    }

    public static boolean isNullOrEmpty(final String s) {
        return s == null || s.isEmpty();
    }

    private static String nullToEmpty(final String s) {
        return (s == null) ? "" : s;
    }

    private static String trimToNull(final String s) {
        return (s == null) ? null : s.trim();
    }

    // Bitwise-inverts the string's bytes, then hex-encodes them.
    private static String encodeHexInverted(String s) {
        final byte[] bytes = invertBytes(s.getBytes());
        final StringBuilder sb = new StringBuilder(bytes.length << 1);
        for (int i = 0; i < bytes.length; ++i) {
            int n = bytes[i];
            while (n < 0) n += 256;
            if (n < 16) {
                // Integer.toString gives only one digit for values below 16, so a decoded string
                // is appended before that digit.
                sb.append(StringDecoderA.decode(new byte[] { -66 }, 142));
            }
            sb.append(Integer.toString(n, 16));
        }
        return sb.toString();
    }

    private static String randomLetters(final int n) {
        final char[] value = new char[n];
        final Random random = new Random();
        for (int i = 0; i < n; ++i) {
            // 97 plus a value from 0 to 25 gives 'a' through 'z'. An n of 0 gives "", and a
            // negative n throws when the array is created.
            value[i] = (char)(97 + random.nextInt(26));
        }
        return new String(value);
    }

    private static byte[] hexToBytes(final String s) {
        final byte[] bytes = s.getBytes();
        final int length = bytes.length;
        final byte[] array = new byte[length / 2];
        // Reads two characters at a time, so the input must have an even length. With an odd
        // length the last pair runs past the end and throws, and any non-hex pair throws
        // NumberFormatException.
        for (int i = 0; i < length; i += 2) {
            array[i / 2] = (byte)Integer.parseInt(new String(bytes, i, 2), 16);
        }
        return array;
    }

    private static String toHex(final byte[] array) {
        final StringBuilder sb = new StringBuilder(array.length << 1);
        for (int i = 0; i < array.length; ++i) {
            int n = array[i];
            while (n < 0) n += 256;
            if (n < 16) {
                sb.append(ByteStringDecrypter.decryptToString(new byte[0], 57));
            }
            sb.append(Integer.toString(n, 16));
        }
        return sb.toString();
    }

    private static byte[] invertBytes(final byte[] array) {
        final byte[] array2 = new byte[array.length];
        for (int i = 0; i < array.length; ++i) {
            // Inverting twice restores the original byte, so the same helper serves both the
            // encode and the decode direction.
            array2[i] = (byte)~array[i];
        }
        return array2;
    }

    private static boolean isNotBlank(final String s) {
        return !isBlank(s);
    }

    public static boolean isNotEmpty(final String s) {
        return !isNullOrEmpty(s);
    }
}
