/*
 * Holds one fixed integer identifier, named style, as a constant.
 */
package app.resid;

public final class ResStyleId {
    public static final int styleId = 2131820803;
}
