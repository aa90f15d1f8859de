/*
 * These static final int constants are copied into calling classes when those classes compile, so
 * a changed value reaches them only after they are rebuilt. Each value must stay equal to the id
 * its string resource is declared with.
 */
package com.libExtention;

/** String ids of the agreement screen (fixed in res/values/public_other2.xml). */
public final class StringIds {
    public static final int descAttrRetention = 0x7f130400;
    public static final int textInventory = 0x7f130401;
    public static final int descAttrStudy = 0x7f130402;
    public static final int textHours = 0x7f130403;
    public static final int descAttrCoin = 0x7f130404;
    public static final int textCoinSuffix = 0x7f130405;
    public static final int descAttrAuthStatement = 0x7f130406;
    public static final int descAttrAgreements = 0x7f130407;
    public static final int descAttrOldAuthStatement = 0x7f130408;
    public static final int descOldAgreement = 0x7f130409;
    public static final int authenticateAgain = 0x7f13040a;
    public static final int refuseButton = 0x7f13040b;
}
