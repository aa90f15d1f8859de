// Stand-in for the device-fingerprint SDK's native library: it keeps stored ids as they are.
package com.vivo.mobilead.antifraud.dfp;

/**
 * Stand-in for the device-fingerprint SDK's native library, which turns a stored id back into
 * the id with the given key. The library is not part of this project; here ids are stored and
 * read as they are.
 */
public final class SMSDK {
    private SMSDK() {
    }

    public static String xx6(String value, String key) {
        return value;
    }
}
