/*
 * Holds one tracking entry: a timestamp plus category, action, label and value strings. A nested
 * builder carries the same five fields. Every setter, each builder method and toString are native,
 * and each of the two classes runs its own static initializer on first load.
 */
package tracking;

import android.support.util.mFSNf;

public class TrackingRecord {

    public long timestamp;
    public String category;
    public String action;
    public String label;
    public String value;

    static {
        mFSNf.classes2Init0(417);
    }

    public TrackingRecord() {
    }

    public native void O0o0ooO0(long timestamp);

    public native void OOOooo(String category);

    public native void OoOoo(String action);

    public native void o0OO0o(String label);

    public native void oOOooO0(String value);

    @Override
    public native String toString();

    /**
     * Each chained method returns a TrackingRecordBuilder, so calls can be strung together before
     * o0OO0o yields the TrackingRecord.
     */
    public static class TrackingRecordBuilder {

        public String category;
        public String action;
        public String label;
        public String value;
        public long timestamp;

        static {
            mFSNf.classes2Init0(392);
        }

        public native TrackingRecordBuilder O0o0oO(long timestamp);

        public native TrackingRecordBuilder O0o0ooO0(String text);

        public native TrackingRecordBuilder OOOooo(String text);

        public native TrackingRecordBuilder o0o0O0o0(String text);

        public native TrackingRecordBuilder oOOooO0(String text);

        public native TrackingRecord o0OO0o();

        public final native String OoOoo(String text);
    }
}
