package com.libExtention;

/** Layout ids of the agreement screen (fixed in res/values/public_other2.xml). */
public final class LayoutIds {
    public static final int layoutAgreement = 0x7f0c0400;
    public static final int certNoticeDialog = 0x7f0c0401;
    public static final int ageTipsDialog = 0x7f0c0402;
}
