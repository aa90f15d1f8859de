package com.vivo.mobilead.util;

import android.text.TextUtils;

/** Picks one of several candidate texts. */
public class StringChooser {

    /** The first candidate that is not empty, else "". */
    public static String choose(String... candidates) {
        for (String candidate : candidates) {
            if (!TextUtils.isEmpty(candidate)) {
                return candidate;
            }
        }
        return "";
    }
}
