/*
 * Each constant must keep the id its view is declared with, because the layouts carry the declared
 * ids. Being static final ints, the values are copied into calling classes at compile time, so a
 * change here reaches those callers only when they are rebuilt.
 */
package com.libExtention;

/** View ids of the agreement screen (fixed in res/values/public_other2.xml). */
public final class ViewIds {
    public static final int rootView = 0x7f090800;
    public static final int tvStudy = 0x7f090801;
    public static final int tvRetention = 0x7f090802;
    public static final int tvCoin = 0x7f090803;
    public static final int tvAgreement = 0x7f090804;
    public static final int btnAgreement = 0x7f090805;
    public static final int btnNegativeAgreement = 0x7f090806;
    public static final int btnPositiveAgreement = 0x7f090807;
    public static final int tipsAgeAppropriate = 0x7f090808;
    public static final int certNoticeText = 0x7f090809;
    public static final int certNoticeBtnOne = 0x7f09080a;
    public static final int certNoticeBtnTwo = 0x7f09080b;
    public static final int certDialogCloseButton = 0x7f09080c;
    public static final int layoutTemplate = 0x7f09080d;
}
