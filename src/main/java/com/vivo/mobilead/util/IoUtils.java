/*
 * Closes each given object in turn and skips nulls; a failure to close is swallowed so the rest
 * still close.
 */
package com.vivo.mobilead.util;

import java.io.Closeable;

public class IoUtils {

    public static void closeQuietly(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
