/*
 * Static file helpers for the cache3 package: a shared charset constant that LineReader requires,
 * recursive emptying of a directory, and a close that swallows checked exceptions.
 */
package com.vivo.mobilead.cache3;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecoder;

final class IoUtils {

    static final Charset CHARSET = Charset.forName(StringDecoder.decode(new byte[]{}, 16));

    private static final Charset OTHER_CHARSET = Charset.forName(ByteStringDecrypter.decryptToString(new byte[]{}, 34));

    private IoUtils() {
    }

    /**
     * Empties dir depth-first but keeps dir itself. A null from listFiles, or the first failed
     * delete, throws and leaves the remaining entries in place.
     */
    public static void deleteContents(File dir) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            throw new IOException(ByteStringDecrypter.decryptToString(new byte[]{}, 146) + dir);
        }
        int size = files.length;

        for (int i = 0; i < size; i++) {
            File file = files[i];
            if (file.isDirectory()) {
                deleteContents(file);
            }
            if (!file.delete()) {
                throw new IOException(StringDecoder.decode(new byte[]{}, 44) + file);
            }
        }
    }

    /**
     * Checked exceptions from close are ignored, but RuntimeExceptions propagate to the caller.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }
}
