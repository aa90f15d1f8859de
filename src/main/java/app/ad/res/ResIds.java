/*
 * Holds integer constants, each named after its own literal value, so they can be referenced by
 * name.
 */
package app.ad.res;

public final class ResIds {
    public static final int RES_ID_2131230818 = 2131230818;
    public static final int RES_ID_2131230823 = 2131230823;
    public static final int RES_ID_2131230960 = 2131230960;
    public static final int RES_ID_2131230961 = 2131230961;
    public static final int RES_ID_2131230962 = 2131230962;
}
