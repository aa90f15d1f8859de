/*
 * Holds drawable identifiers as static final int constants, each valued at the hex digits spelled
 * in its own name.
 */
package app.res;

public final class DrawableIds {

	public final static int drawableId7f080142 = 0x7f080142;

	public final static int drawableId7f08011f = 0x7f08011f;

	public final static int drawableId7f08006b = 0x7f08006b;

	public final static int drawableId7f080119 = 0x7f080119;

	public final static int drawableId7f080153 = 0x7f080153;

	public final static int drawableId7f080120 = 0x7f080120;

}
