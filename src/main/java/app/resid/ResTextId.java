/*
 * Holds one fixed integer identifier as a constant, with a public no-argument constructor.
 */
package app.resid;

public final class ResTextId {
    public ResTextId() {
    }

    public static final int textId = 2131492896;
}
