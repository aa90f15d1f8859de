/*
 * Static holder of four string constants, each produced when the class loads by one of two
 * decoding helpers, and a boxed Long of 2500. showFloatViews is the one public entry point; it and
 * the three private methods all take the same Activity.
 */
package com.galdavik.utils;

import android.app.Activity;

import app.crypto.ByteStringDecrypter;
import codec.StringDecoder;

public class FloatViewHelper {
    private static final String KEY_SHOW_PRIVACY = ByteStringDecrypter.decode(new byte[0], 209);
    private static final String KEY_SHOW_MORE = ByteStringDecrypter.decode(new byte[0], 9);
    private static final String KEY_EMAIL = StringDecoder.decode(new byte[0], 242);
    private static final String KEY_QQ = StringDecoder.decode(new byte[0], 107);
    private final static Long SHOW_DELAY = 2500L;

    public static void showFloatViews(final Activity context, boolean showQq) {
    }

    private static void showFeedbackFloatIcon(final Activity context) {
    }

    private static void showMoreGameFloatIcon(final Activity context) {
    }

    private static void showPrivacyIcon(final Activity context) {
    }
}
