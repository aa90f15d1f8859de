/*
 * Holds six fixed int constants. As compile-time constants they are inlined into callers, so a
 * changed value reaches a caller only after that caller is recompiled.
 */
package app.ad.res;

public final class ResIdsCommon {

    public static final int resIdCommon01 = 2131493058;

    public static final int resIdCommon02 = 2131492946;

    public static final int resIdCommon03 = 2131492932;

    public static final int resIdCommon04 = 2131492945;

    public static final int resIdCommon05 = 2131493093;

    public static final int resIdCommon06 = 2131492954;
}
