/*
 * Holds three color ints parsed from decrypted strings when the class first loads. A string that
 * Color.parseColor rejects makes the static initializer throw.
 */
package com.vivo.ad.style;

import android.graphics.Color;

import crypto.KeyedDecryptor;
import app.crypto.ByteStringDecrypter;

public class ColorConstants {
    public static final int titleColor;
    public static final int descColor;
    public static final int buttonColor;

    static {
        parseColor(KeyedDecryptor.decrypt(new byte[]{}, 161));
        titleColor = parseColor(ByteStringDecrypter.decrypt(new byte[]{}, 101));
        descColor = parseColor(ByteStringDecrypter.decrypt(new byte[]{}, 14));
        buttonColor = parseColor(ByteStringDecrypter.decrypt(new byte[]{}, 19));
    }

    /**
     * Delegates to Color.parseColor, which throws IllegalArgumentException for a color string it
     * does not recognize.
     */
    public static int parseColor(String colorStr) {
        return Color.parseColor(colorStr);
    }
}
