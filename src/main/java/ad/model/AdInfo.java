package ad.model;

import android.support.util.mFSNf;

public class AdInfo {
    public String title;
    public String description;

    static {
        mFSNf.classes2Init0(338);
    }

    public AdInfo(Builder builder) {
        this.title = Builder.accessTitle(builder);
        this.description = Builder.accessDescription(builder);
    }

    public native String OoOoo();

    public native String o0OO0o();

    @Override
    public native String toString();

    public static class Builder {
        public String title;
        public String description;

        static {
            mFSNf.classes2Init0(37);
        }

        public static String accessTitle(Builder builder) {
            return builder.title;
        }

        public static String accessDescription(Builder builder) {
            return builder.description;
        }

        public native Builder O0o0ooO0(String value);

        public native AdInfo OOOooo();

        public native Builder oOOooO0(String value);
    }
}
