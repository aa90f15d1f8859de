package ad.model;

import android.support.util.mFSNf;

public class AdError2 {
    public String message;
    public int code;

    static {
        mFSNf.classes2Init0(246);
    }

    public AdError2(String message, int code) {
        this.message = message;
        this.code = code;
    }
    @Override
    public native String toString();
}
