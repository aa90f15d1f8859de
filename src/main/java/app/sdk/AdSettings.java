/*
 * Immutable set of six boolean options built from a Builder: the constructor copies each Builder
 * field once through the static accessors, so later changes to the Builder do not reach an
 * AdSettings that has already been built.
 */
package app.sdk;

import android.support.util.mFSNf;

public final class AdSettings {
    public final boolean debugMode;
    public final boolean autoRefresh;
    public final boolean showSplash;
    public final boolean allowSkip;
    public final boolean lockOrientation;
    public final boolean trackEvents;

    static {
        mFSNf.classes2Init0(78);
    }

    /**
     * A null builder fails with NullPointerException at the first accessor, before any field is
     * set.
     */
    public AdSettings(Builder builder) {
        this.debugMode = Builder.debugModeOf(builder);
        this.autoRefresh = Builder.autoRefreshOf(builder);
        this.showSplash = Builder.showSplashOf(builder);
        this.allowSkip = Builder.allowSkipOf(builder);
        this.lockOrientation = Builder.lockOrientationOf(builder);
        this.trackEvents = Builder.trackEventsOf(builder);
    }

    public native boolean OoOoo();
    public native boolean o0OO0o();

    public static final class Builder {
        /**
         * Defaults: only debugMode starts false and the other five start true, so a Builder left
         * untouched yields settings with debugging off and everything else on.
         */
        public boolean debugMode = false;
        public boolean autoRefresh = true;
        public boolean showSplash = true;
        public boolean allowSkip = true;
        public boolean lockOrientation = true;
        public boolean trackEvents = true;

        static {
            mFSNf.classes2Init0(620);
        }

        public native Builder O0o0oO();
        public native AdSettings OOOooo();
        public native Builder o0o0O0o0();
        public native Builder ooOOOoo(boolean var1);

        /**
         * Static readers used by the AdSettings constructor to copy each field; they add no checks
         * or conversions.
         */
        public static boolean debugModeOf(Builder builder) {
            return builder.debugMode;
        }

        public static boolean autoRefreshOf(Builder builder) {
            return builder.autoRefresh;
        }

        public static boolean showSplashOf(Builder builder) {
            return builder.showSplash;
        }

        public static boolean allowSkipOf(Builder builder) {
            return builder.allowSkip;
        }

        public static boolean lockOrientationOf(Builder builder) {
            return builder.lockOrientation;
        }

        public static boolean trackEventsOf(Builder builder) {
            return builder.trackEvents;
        }
    }
}
