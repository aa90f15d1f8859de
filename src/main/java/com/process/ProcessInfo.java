/*
 * Reports the current process name. On Android 9 and later it asks the platform; on older versions
 * it reads this process's command-line file from the kernel.
 */
package com.process;

import android.app.Application;
import android.os.Build;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class ProcessInfo {

    private ProcessInfo() {
    }

    /** The name of the process this code runs in. */
    public static String getProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            int length = 0;
            int read;
            // Arguments in cmdline are separated by zero bytes, so reading stops at the first
            // zero, at end of stream (-1), or after 256 bytes, which cuts off a longer name.
            while (length < buffer.length && (read = in.read()) > 0) {
                buffer[length++] = (byte) read;
            }
            return new String(buffer, 0, length, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
