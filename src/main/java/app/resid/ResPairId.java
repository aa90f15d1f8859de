/*
 * Holds two fixed integer identifiers, named title and subtitle, as constants.
 */
package app.resid;

public final class ResPairId {
    public static final int titleId = 2131297107;
    public static final int subtitleId = 2131297108;
}
