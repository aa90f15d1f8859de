package com.vivo.mobilead.antifraud.device.zip;

import android.util.Pair;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.crypto.ByteStringDecrypter;

final class ZipEndRecordReader {

    private static final int CENTRAL_DIR_SIZE_OFFSET = 12;

    /**
     * Offset of the offset of the start of central directory within the EOCD.
     */
    private static final int CENTRAL_DIR_OFFSET_OFFSET = CENTRAL_DIR_SIZE_OFFSET + 4;

    /**
     * "End of central directory" record signature.
     */
    private static final int EOCD_SIGNATURE = 0x06054b50;

    /**
     * Length of the "End of central directory" record.
     */
    private static final int EOCD_MIN_LENGTH = CENTRAL_DIR_OFFSET_OFFSET + 6;

    private static final int ZIP64_LOCATOR_LENGTH = 20;

    /**
     * "ZIP64 end of central directory locator" record signature, as read big-endian.
     */
    private static final int ZIP64_LOCATOR_SIGNATURE = 0x504b0607;

    /**
     * The maximum number of bytes the file format allows for the EOCD comment.
     */
    private static final int MAX_COMMENT_LENGTH = 65535;

    /**
     * Offset of the comment length within the EOCD record.
     */
    private static final int COMMENT_LENGTH_OFFSET = EOCD_MIN_LENGTH - 2;

    public ZipEndRecordReader() {}

    public static long getCentralDirectoryOffset(ByteBuffer eocd) {
        checkLittleEndian(eocd);
        return readUInt32(eocd, eocd.position() + CENTRAL_DIR_OFFSET_OFFSET);
    }

    private static long readUInt32(ByteBuffer source, int offset) {
        return source.getInt(offset) & 0xffffffffL;    }

    public static Pair<ByteBuffer, Long> findEndRecord(RandomAccessFile raf) throws IOException {

        if (raf.length() < EOCD_MIN_LENGTH) {
            return null;
        }
        // Optimization: we don't expect any comment, so first try reading
        // the last EOCD_MIN_LENGTH bytes and see if it size checks out.
        Pair<ByteBuffer, Long> result = findEndRecordWithin(raf, 0);
        if (result != null) {
            return result;
        }

        return findEndRecordWithin(raf, MAX_COMMENT_LENGTH); // check MAX comment length case.
    }

    private static Pair<ByteBuffer, Long> findEndRecordWithin(RandomAccessFile raf, int maxCommentSize)
            throws IOException {

        if ((maxCommentSize < 0) || (maxCommentSize > MAX_COMMENT_LENGTH)) {
            throw new IllegalArgumentException(ByteStringDecrypter.decryptToString(new byte[] {
                    (byte)3,(byte)85,(byte)95,(byte)107,(byte)29,(byte)67,(byte)125,(byte)34,(byte)85,(byte)67,(byte)39,(byte)44,(byte)120
            }, 105) + maxCommentSize);
        }
        long fileLength = raf.length();
        if (fileLength < EOCD_MIN_LENGTH) {
            // No room for EOCD record.
            return null;
        }
        // Lower maxCommentSize if there isn't enough space for such a comment in the file.
        if (maxCommentSize > (fileLength - EOCD_MIN_LENGTH)) {
            maxCommentSize = (int) (fileLength - EOCD_MIN_LENGTH);
        }
        int eocdWithCommentMinLength = EOCD_MIN_LENGTH + maxCommentSize;

        ByteBuffer eocdWithCommentBuf = ByteBuffer.allocate(eocdWithCommentMinLength);
        eocdWithCommentBuf.order(ByteOrder.LITTLE_ENDIAN);
        long eocdWithCommentStartPosition = fileLength - eocdWithCommentMinLength;

        raf.seek(eocdWithCommentStartPosition);
        raf.readFully(eocdWithCommentBuf.array(), eocdWithCommentBuf.arrayOffset(),
                eocdWithCommentBuf.capacity());
        int eocdIndex = findEocdOffset(eocdWithCommentBuf);
        if (eocdIndex == -1) {
            return null;
        }
        eocdWithCommentBuf.position(eocdIndex);
        ByteBuffer eocdBuf = eocdWithCommentBuf.slice();
        eocdBuf.order(ByteOrder.LITTLE_ENDIAN);
        long eocdStartPos = eocdWithCommentStartPosition + eocdIndex;
        return Pair.create(eocdBuf, eocdStartPos);
    }

    /**
     * Determines whether the APK has a ZIP64 locator record right before the EOCD.
     */
    public static final boolean hasZip64Locator(RandomAccessFile apk, long eocdOffset)
            throws IOException {
        long locatorOffset = eocdOffset - ZIP64_LOCATOR_LENGTH;
        if (locatorOffset < 0) {
            return false;
        }
        apk.seek(locatorOffset);
        int magic = apk.readInt();
        return (magic == ZIP64_LOCATOR_SIGNATURE);
    }

    private static int findEocdOffset(ByteBuffer eocdBuf) {
        checkLittleEndian(eocdBuf);

        int capacity = eocdBuf.capacity();
        if (capacity < EOCD_MIN_LENGTH) {
            return -1;
        }

        int endPos = capacity - EOCD_MIN_LENGTH;
        int commentMaxLength = Math.min(endPos, MAX_COMMENT_LENGTH);
        // pos is the candidate comment length; scan backwards from the end.

        for (int pos = 0; pos <= commentMaxLength; pos++) {
            int start = endPos - pos;
            int eocdSignature = eocdBuf.getInt(start);
            if ((eocdSignature == EOCD_SIGNATURE) &&
                    ((eocdBuf.getShort(start + COMMENT_LENGTH_OFFSET) & 0xffff) == pos)) {
                // The signature may also occur inside the comment, so the comment length
                // field must match the remaining length as well.
                return start;
            }
        }
        return -1;

    }

    private static void checkLittleEndian(ByteBuffer buffer) {
        if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException(ByteStringDecrypter.decryptToString(new byte[] {
                    (byte)38,(byte)65,(byte)42,(byte)71,(byte)53,(byte)42,(byte)44,(byte)94,(byte)76,(byte)67,(byte)64,(byte)102,(byte)11,(byte)16,(byte)51,(byte)126,(byte)117,(byte)116,(byte)28,(byte)71,(byte)37,(byte)57,(byte)68,(byte)76,(byte)47,(byte)53,(byte)100,(byte)58,(byte)101,(byte)68,(byte)18,(byte)14,(byte)52,(byte)87,(byte)52,(byte)33,(byte)58,(byte)96,(byte)92,(byte)109,(byte)85,(byte)65,(byte)34,(byte)85,(byte)103,(byte)49,(byte)54,(byte)33,(byte)34,(byte)70,(byte)20,(byte)22,(byte)54,(byte)54,(byte)56,(byte)85,(byte)51,(byte)32,(byte)120,(byte)81,(byte)33,(byte)33,(byte)72,(byte)117,(byte)22,(byte)53,(byte)52,(byte)53,(byte)40,(byte)91,(byte)95,(byte)69,(byte)18,(byte)14,(byte)54,(byte)39,(byte)47,(byte)53,(byte)34,(byte)64,(byte)12,(byte)43,(byte)12,(byte)34,(byte)47,(byte)59,(byte)101,(byte)90,(byte)97,(byte)22,(byte)7,(byte)47,(byte)49,(byte)38,(byte)57,(byte)104,(byte)81,(byte)11,(byte)51,(byte)14,(byte)8,(byte)24,(byte)117,(byte)41,(byte)94,(byte)78,(byte)8,(byte)28,(byte)12,(byte)104,(byte)82,(byte)29,(byte)44,(byte)36,(byte)25,(byte)106,(byte)21,(byte)96,(byte)41,(byte)59,(byte)67,(byte)105,(byte)15,(byte)127,(byte)57,(byte)39,(byte)19,(byte)116,(byte)49,(byte)33,(byte)49,(byte)75,(byte)106,(byte)90,(byte)127,(byte)48,(byte)53,(byte)51,(byte)30,(byte)30,(byte)27,(byte)18,(byte)14,(byte)39,(byte)86,(byte)55,(byte)53,(byte)23,(byte)19,(byte)15,(byte)87,(byte)71,(byte)41,(byte)29,(byte)56,(byte)107,(byte)10,(byte)38,(byte)28,(byte)59,(byte)94,(byte)34,(byte)75,(byte)71,(byte)2,(byte)26,(byte)11,(byte)109,(byte)90,(byte)77
            }, 241));
        }
    }

    private static int readUInt16(ByteBuffer source, int offset) {
        return source.getShort(offset) & 0xffff;
    }

    public static long getCentralDirectorySize(ByteBuffer eocd) {
        checkLittleEndian(eocd);
        return readUInt32(eocd, eocd.position() + CENTRAL_DIR_SIZE_OFFSET);
    }
}
