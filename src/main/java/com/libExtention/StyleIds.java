package com.libExtention;

/** Style ids of the agreement screen (fixed in res/values/public_other2.xml). */
public final class StyleIds {
    public static final int certNoticeBackground = 0x7f140400;
    public static final int commonDialog = 0x7f140401;
}
