/*
 * Builds ten constant strings at class load, each from the native OoOoo applied to a byte array
 * and an integer. new String uses the platform default charset on the returned bytes.
 */
package app.secure;

import android.support.util.mFSNf;

/**
 * 字符串加密
 */
public class EncodedStrings {

    public static final String text01;
    public static final String text02;
    public static final String text03;
    public static final String text04;
    public static final String text05;
    public static final String text06;
    public static final String text07;
    public static final String text08;
    public static final String text09;
    public static final String text10;

    static {
        mFSNf.classes2Init0(619);
        text01 = new String(OoOoo(new byte[]{},0));
        text02 = new String(OoOoo(new byte[]{},38));
        text03 = new String(OoOoo(new byte[]{},159));
        text04 = new String(OoOoo(new byte[]{},132));
        text05 = new String(OoOoo(new byte[]{},112));
        // Uses the same arguments as text05.
        text06 = new String(OoOoo(new byte[]{},112));
        text07 = new String(OoOoo(new byte[]{},46));
        text08 = new String(OoOoo(new byte[]{},143));
        text09 = new String(OoOoo(new byte[]{},84));
        text10 = new String(OoOoo(new byte[]{},90));
    }


    /**
     * 解密
     */
    public static native byte[] OoOoo(byte[] data, Integer xor);
}
