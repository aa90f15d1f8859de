package com.vivounion.ic.channelreader;

import com.vivounion.ic.channelunit.item.ChannalInfo;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipFile;

/**
 * Stand-in for the channel library's reader: the channel is the APK's archive comment; the mode
 * says whether the APK carries a v2 signing block (2) or not (1).
 */
public final class ChannelReaderUtil {
    private static final byte[] SIG_BLOCK_MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);

    private ChannelReaderUtil() {
    }

    public static int getMode(File apk, String packageName) {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            byte[] data = new byte[(int) Math.min(file.length(), 1 << 20)];
            file.seek(file.length() - data.length);
            file.readFully(data);
            for (int i = 0; i + SIG_BLOCK_MAGIC.length <= data.length; i++) {
                int j = 0;
                while (j < SIG_BLOCK_MAGIC.length && data[i + j] == SIG_BLOCK_MAGIC[j]) {
                    j++;
                }
                if (j == SIG_BLOCK_MAGIC.length) {
                    return 2;
                }
            }
            return 1;
        } catch (IOException e) {
            return 0;
        }
    }

    public static ChannalInfo readChannel(File apk, String packageName) {
        try (ZipFile zip = new ZipFile(apk)) {
            return new ChannalInfo(zip.getComment(), null);
        } catch (IOException e) {
            return new ChannalInfo(null, e);
        }
    }
}
