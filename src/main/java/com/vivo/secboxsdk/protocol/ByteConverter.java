/*
 * Used by the packet code for its fixed-width length and version fields.
 */
package com.vivo.secboxsdk.protocol;

/** Big-endian conversions between unsigned integers and bytes. */
public class ByteConverter {

    public static int bytesToInt(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            // For example, {0x01, 0x02} gives 258. With more than four bytes, the earliest bytes
            // shift out.
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    public static byte[] intToBytes(int value, int length) {
        byte[] bytes = new byte[length];
        for (int i = length - 1; i >= 0; i--) {
            // Only the low length bytes of value are kept.
            bytes[i] = (byte) value;
            value >>>= 8;
        }
        return bytes;
    }
}
