package ad.model;

import android.support.util.mFSNf;

public class AdConfig {
    public String source;
    public String label;
    public String placementId;
    public int priority = -1;
    public boolean enabled = false;

    static {
        mFSNf.classes2Init0(192);
    }

    public AdConfig(Builder builder) {
        this.priority = Builder.accessPriority(builder);
        this.placementId = Builder.accessPlacementId(builder);
        this.enabled = Builder.accessEnabled(builder);
        this.label = Builder.accessLabel(builder);
        this.source = Builder.accessSource(builder);
    }

    public native void O0o0oO(String value);

    public native boolean O0o0ooO0();

    public native String OOOooo();

    public native String OoOoo();

    public native String o0OO0o();

    public native void o0o0O0o0(String value);

    public native int oOOooO0();

    @Override
    public native String toString();

    public static class Builder{
        public String source;
        public String label;
        public String placementId;
        public int priority = -1;
        public boolean enabled = false;

        static {
            mFSNf.classes2Init0(407);
        }

        public static String accessLabel(Builder builder) {
            return builder.label;
        }

        public static int accessPriority(Builder builder) {
            return builder.priority;
        }

        public static String accessPlacementId(Builder builder) {
            return builder.placementId;
        }

        public static String accessSource(Builder builder) {
            return builder.source;
        }

        public static boolean accessEnabled(Builder builder) {
            return builder.enabled;
        }

        public native Builder O0o0oO(boolean enabled);

        public native AdConfig OOOooo();

        public native Builder o0o0oO0(String value);

        public native Builder oOo0OO(String value);

        public native Builder ooOOOoo(int priority);
    }
}
