package com.vivo.mobilead.util;

public class MathUtils {

    /** The value's bit at the given 1-based position (1 is the lowest): 1 or 0. */
    public static int getBit(int value, int position) {
        return (value >> (position - 1)) & 1;
    }
}
