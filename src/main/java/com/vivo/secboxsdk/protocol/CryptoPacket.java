/*
 * Assembles an outgoing secbox packet from header values and four length-prefixed byte parts. The
 * constructor fixes the token, the version values and the encrypted key. Setters can replace the
 * IV, cipher data and extra data before toBytes serialises everything. CryptoParser reads the same
 * layout back.
 */
package com.vivo.secboxsdk.protocol;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * A secbox packet. Layout (big-endian): total length (4), key version (2), encryption type (2),
 * key token length (2), protocol version {@link #PROTOCOL_VERSION} (2, at offset 10), key token,
 * then IV, encrypted key, cipher data and extra data, each after its length (4).
 * Until set, the cipher data is the body and the IV the balance.
 */
public class CryptoPacket {
    public static final int PROTOCOL_VERSION = 500;

    private final String keyToken;
    private final int keyVersion;
    private final int encryptType;
    private final byte[] body;
    private final byte[] balance;
    private final byte[] encryptedKey;
    private byte[] iv;
    private byte[] cipherData;
    private byte[] extraData;

    public CryptoPacket(String keyToken, int keyVersion, int encryptType, byte[] body, byte[] balance,
                        byte[] encryptedKey) {
        // Turning a null token into an empty string lets toBytes encode it, and its length is then
        // written as 0.
        this.keyToken = keyToken == null ? "" : keyToken;
        this.keyVersion = keyVersion;
        this.encryptType = encryptType;
        this.body = body;
        this.balance = balance;
        this.encryptedKey = encryptedKey;
        this.iv = balance;
        this.cipherData = body;
    }

    public void setIv(byte[] iv) {
        this.iv = iv;
    }

    public byte[] getIv() {
        return iv;
    }

    public void setCipherData(byte[] cipherData) {
        this.cipherData = cipherData;
    }

    public byte[] getCipherData() {
        return cipherData;
    }

    public void setExtraData(byte[] extraData) {
        this.extraData = extraData;
    }

    public byte[] toBytes() {
        byte[] token = keyToken.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // These fields are two bytes wide, so their values must fit in 0..65535. Any higher bits
        // are dropped.
        out.write(ByteConverter.intToBytes(keyVersion, 2), 0, 2);
        out.write(ByteConverter.intToBytes(encryptType, 2), 0, 2);
        out.write(ByteConverter.intToBytes(token.length, 2), 0, 2);
        out.write(ByteConverter.intToBytes(PROTOCOL_VERSION, 2), 0, 2);
        out.write(token, 0, token.length);
        for (byte[] part : new byte[][]{iv, encryptedKey, cipherData, extraData}) {
            // A null part is written as length 0 with no bytes, and CryptoParser reads that back
            // as an empty array, not null.
            int length = part == null ? 0 : part.length;
            out.write(ByteConverter.intToBytes(length, 4), 0, 4);
            if (length > 0) {
                out.write(part, 0, length);
            }
        }
        byte[] rest = out.toByteArray();
        // The total length counts its own four bytes. For example, with an empty token and all
        // parts null, rest is 8 header bytes plus 16 length bytes, 24 in all, so the stored total
        // is 28.
        byte[] packet = new byte[4 + rest.length];
        System.arraycopy(ByteConverter.intToBytes(packet.length, 4), 0, packet, 0, 4);
        System.arraycopy(rest, 0, packet, 4, rest.length);
        return packet;
    }
}
