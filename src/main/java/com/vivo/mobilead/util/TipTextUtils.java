package com.vivo.mobilead.util;

public class TipTextUtils {

    /** The tip line: its parts in order, blank parts left out. */
    public static String build(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(part);
            }
        }
        return builder.toString();
    }
}
