/*
 * Holds nine fixed int constants. Because they are static final primitives, Java inlines them into
 * every class that reads them, so a class using them must be recompiled before a changed value
 * takes effect there.
 */
package app.ad.res;

public final class ResIdsApp {

    public static final int resIdApp01 = 2131755377;

    public static final int resIdApp02 = 2131755368;

    public static final int resIdApp03 = 2131755366;

    public static final int resIdApp04 = 2131755036;

    public static final int resIdApp05 = 2131755037;

    public static final int resIdApp06 = 2131755369;

    public static final int resIdApp07 = 2131755378;

    public static final int resIdApp08 = 2131755367;

    public static final int resIdApp09 = 2131755379;
}
