/*
 * Collects layout identifiers as public static final ints, each valued at the hex digits its name
 * carries. All but one are compile-time constants, so code compiled against them copies the number
 * into its own class files instead of reading this class at run time.
 */
package app.res;

public final class LayoutIds {

	public final static int layoutId7f0c009f = 0x7f0c009f;

	public final static int layoutId7f0c00ac = 0x7f0c00ac;

	public final static int layoutId7f0c0096 = 0x7f0c0096;

	public final static int layoutId7f0c0094 = 0x7f0c0094;

	public final static int layoutId7f0c00a1 = 0x7f0c00a1;

	public final static int layoutId7f0c0091 = 0x7f0c0091;

	public final static int layoutId7f0c009c = 0x7f0c009c;

	public final static int layoutId7f0c00a7 = 0x7f0c00a7;

	public final static int layoutId7f0c00a2 = 0x7f0c00a2;

	public final static int layoutId7f0c00a0 = 0x7f0c00a0;

	public final static int layoutId7f0c009e = 0x7f0c009e;

	public final static int layoutId7f0c006a = 0x7f0c006a;

	public final static int layoutId7f0c00c6 = 0x7f0c00c6;

	public final static int layoutId7f0c00a5 = 0x7f0c00a5;

	public final static int layoutId7f0c00ab = 0x7f0c00ab;

	public final static int layoutId7f0c0090 = 0x7f0c0090;

	public final static int layoutId7f0c00a9 = 0x7f0c00a9;

	public final static int layoutId7f0c00a4 = 0x7f0c00a4;

	public final static int layoutId7f0c009d = 0x7f0c009d;

	public final static int layoutId7f0c0095 = 0x7f0c0095;

	public final static int layoutId7f0c0097 = 0x7f0c0097;

	public final static int layoutId7f0c00b0 = 0x7f0c00b0;

	public final static int layoutId7f0c00af = 0x7f0c00af;

	public final static int layoutId7f0c009b = 0x7f0c009b;

	/**
	 * Left blank here and set in the static initializer, so it is not a constant expression: other
	 * classes read it from this class once it initializes, and it cannot serve as a switch case
	 * label.
	 */
	public final static int layoutId7f0c00a3;

	public final static int layoutId7f0c0093 = 0x7f0c0093;

	public final static int layoutId7f0c0098 = 0x7f0c0098;

	public final static int layoutId7f0c00a6 = 0x7f0c00a6;

	public final static int layoutId7f0c00ad = 0x7f0c00ad;

	public final static int layoutId7f0c00a8 = 0x7f0c00a8;

	public final static int layoutId7f0c00ae = 0x7f0c00ae;

	public final static int layoutId7f0c0099 = 0x7f0c0099;

	public final static int layoutId7f0c00aa = 0x7f0c00aa;

	static {
		// Runs once when the class initializes; a final field must be assigned exactly once, so
		// dropping this line leaves the field unassigned and compilation fails.
		layoutId7f0c00a3 = 0x7f0c00a3;
	}

}
