package com.vivo.mobilead.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/** Builds coloured text for the ad cards. */
public class SpanTextUtils {

    /**
     * {@code text} in {@code textColor} with the first {@code keyword} in it in {@code keywordColor};
     * an empty text gives an empty builder.
     */
    public static SpannableStringBuilder build(String text, String keyword, String textColor, String keywordColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (builder.length() == 0) {
            return builder;
        }
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(textColor)), 0, builder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start = TextUtils.isEmpty(keyword) ? -1 : text.indexOf(keyword);
        if (start >= 0) {
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(keywordColor)), start, start + keyword.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
