/*
 * Gathers view identifiers as public static final ints, each holding the value spelled by the hex
 * digits of its name. Most are constant expressions that the compiler inlines into callers. Three
 * are blank finals filled in by the static initializer, which makes them ordinary static reads
 * resolved when this class initializes.
 */
package app.res;

public final class ViewIds {

	public final static int viewId7f0901fa = 0x7f0901fa;

	public final static int viewId7f0900b0 = 0x7f0900b0;

	/**
	 * Blank final: without an initializer it is no compile-time constant, so it cannot appear as a
	 * switch case label and callers fetch its value from this class instead of inlining it.
	 */
	public final static int viewId7f090117;

	public final static int viewId7f090052 = 0x7f090052;

	public final static int viewId7f0901f5 = 0x7f0901f5;

	public final static int viewId7f090050 = 0x7f090050;

	public final static int viewId7f0901f8 = 0x7f0901f8;

	public final static int viewId7f0900b2 = 0x7f0900b2;

	public final static int viewId7f090049 = 0x7f090049;

	public final static int viewId7f09006d = 0x7f09006d;

	public final static int viewId7f090100 = 0x7f090100;

	public final static int viewId7f09019e = 0x7f09019e;

	public final static int viewId7f0900b3 = 0x7f0900b3;

	public final static int viewId7f0901eb = 0x7f0901eb;

	public final static int viewId7f0900b1 = 0x7f0900b1;

	public final static int viewId7f0901d1 = 0x7f0901d1;

	public final static int viewId7f0902fc = 0x7f0902fc;

	public final static int viewId7f09008d = 0x7f09008d;

	public final static int viewId7f09032e = 0x7f09032e;

	public final static int viewId7f090047 = 0x7f090047;

	public final static int viewId7f090199 = 0x7f090199;

	public final static int viewId7f0900bc = 0x7f0900bc;

	public final static int viewId7f090115 = 0x7f090115;

	/**
	 * Also assigned in the static block, with the same effect on inlining and switch labels as the
	 * other blank finals.
	 */
	public final static int viewId7f0901c1;

	public final static int viewId7f0902f8 = 0x7f0902f8;

	public final static int viewId7f090048 = 0x7f090048;

	/**
	 * Third blank final; its assignment must stay in the static block, since a static final field
	 * left unassigned there will not compile.
	 */
	public final static int viewId7f090110;

	public final static int viewId7f0900b5 = 0x7f0900b5;

	public final static int viewId7f09007b = 0x7f09007b;

	public final static int viewId7f090051 = 0x7f090051;

	public final static int viewId7f0901f7 = 0x7f0901f7;

	public final static int viewId7f090053 = 0x7f090053;

	public final static int viewId7f090198 = 0x7f090198;

	public final static int viewId7f090173 = 0x7f090173;

	public final static int viewId7f090330 = 0x7f090330;

	public final static int viewId7f090060 = 0x7f090060;

	public final static int viewId7f0900b4 = 0x7f0900b4;

	public final static int viewId7f0902a4 = 0x7f0902a4;

	public final static int viewId7f09004a = 0x7f09004a;

	public final static int viewId7f09005e = 0x7f09005e;

	public final static int viewId7f09031d = 0x7f09031d;

	public final static int viewId7f0900c4 = 0x7f0900c4;

	public final static int viewId7f090250 = 0x7f090250;

	public final static int viewId7f0901f9 = 0x7f0901f9;

	public final static int viewId7f090118 = 0x7f090118;

	public final static int viewId7f09010d = 0x7f09010d;

	public final static int viewId7f09019c = 0x7f09019c;

	public final static int viewId7f090151 = 0x7f090151;

	public final static int viewId7f09005f = 0x7f09005f;

	public final static int viewId7f09019b = 0x7f09019b;

	public final static int viewId7f090320 = 0x7f090320;

	public final static int viewId7f090111 = 0x7f090111;

	static {
		// Each blank final gets exactly one assignment here, and the values do not change after
		// class initialization.
		viewId7f090117 = 0x7f090117;
		viewId7f0901c1 = 0x7f0901c1;
		viewId7f090110 = 0x7f090110;
	}

}
