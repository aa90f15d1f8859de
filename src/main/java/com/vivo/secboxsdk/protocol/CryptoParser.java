/*
 * Parses a packet in the layout CryptoPacket writes, reading the fields in the same order with a
 * ByteBuffer, which is big-endian by default. The header and parts are assigned together, and only
 * after the whole packet has parsed. Otherwise every getter returns null, so callers should check
 * getHeader first.
 */
package com.vivo.secboxsdk.protocol;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** Reads a {@link CryptoPacket}'s bytes; a malformed packet leaves the header and parts null. */
public class CryptoParser {
    private CryptoHeader header;
    private byte[] balance;
    private byte[] encryptedKey;
    private byte[] body;
    private byte[] extraData;

    public CryptoParser(byte[] packet) {
        // Twelve bytes is the fixed prefix before the token: the 4-byte total plus four 2-byte
        // fields.
        if (packet == null || packet.length < 12) {
            return;
        }
        try {
            ByteBuffer buffer = ByteBuffer.wrap(packet);
            // The stored total must equal the array length exactly, so a truncated or padded
            // packet is rejected.
            if (buffer.getInt() != packet.length) {
                return;
            }
            // Masking with 0xFFFF reads each short as unsigned, matching how it was written.
            int keyVersion = buffer.getShort() & 0xFFFF;
            int encryptType = buffer.getShort() & 0xFFFF;
            int tokenLength = buffer.getShort() & 0xFFFF;
            // The protocol version is read past without being checked.
            buffer.getShort();
            String keyToken = new String(take(buffer, tokenLength), StandardCharsets.UTF_8);
            // The first part is the IV slot, which both getBalance and getIv return.
            byte[] balance = take(buffer, buffer.getInt());
            byte[] encryptedKey = take(buffer, buffer.getInt());
            byte[] body = take(buffer, buffer.getInt());
            byte[] extraData = take(buffer, buffer.getInt());
            // Any bytes left after the extra data make the packet count as malformed.
            if (buffer.hasRemaining()) {
                return;
            }
            this.header = new CryptoHeader(keyToken, keyVersion, encryptType);
            this.balance = balance;
            this.encryptedKey = encryptedKey;
            this.body = body;
            this.extraData = extraData;
        } catch (BufferUnderflowException | IllegalArgumentException e) {
            this.header = null;
        }
    }

    private static byte[] take(ByteBuffer buffer, int length) {
        // A corrupt packet can make getInt return a negative length. This check turns that into
        // the caught IllegalArgumentException instead of a NegativeArraySizeException.
        if (length < 0) {
            throw new IllegalArgumentException();
        }
        byte[] bytes = new byte[length];
        buffer.get(bytes);
        return bytes;
    }

    public CryptoHeader getHeader() {
        return header;
    }

    public byte[] getBody() {
        return body;
    }

    public byte[] getBalance() {
        return balance;
    }

    public byte[] getEncryptedKey() {
        return encryptedKey;
    }

    public byte[] getIv() {
        return balance;
    }

    public byte[] getCipherData() {
        return body;
    }

    public byte[] getExtraData() {
        return extraData;
    }
}
