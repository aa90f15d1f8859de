/*
 * Finds a name for the app's uid and, if one is found, runs a second shell command and passes the
 * name to a UidListener. findUid first parses the uid from a shell command's output, falls back to
 * the ApplicationInfo uid from ContextHolder, and hands a non-zero uid to lookupUidName, which
 * formats a name directly on API levels above 27 or reads it through reflection on older releases.
 * Every failure yields null or an early return instead of an exception.
 */
package com.vivo.mobilead.antifraud.device;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.mobilead.antifraud.identity.UidListener;
import com.vivo.mobilead.antifraud.report.ContextHolder;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

import crypto.AgreementHolder;
import crypto.KeyedDecryptor;

public final class UidCollector {

    private static String findUid() {
        int uid = 0;
        try {
            // A null or empty result from this decrypted command skips straight to the context
            // fallback below.
            String output = execCommand(KeyedDecryptor.decryptToString(new byte[]{126, 31, 107, 75, 100, 20, 102, 9, 106, 69, 54, 83, 63, 89, 118, 21, 114, 0, 111, 26, 106}, 29));
            if (!TextUtils.isEmpty(output)) {
                int startIndex = output.lastIndexOf(KeyedDecryptor.decryptToString(new byte[]{}, 94));
                int endIndex = output.lastIndexOf(KeyedDecryptor.decryptToString(new byte[]{}, 33));
                if (startIndex >= 0) {
                    // The digits are taken from four characters past the last match of one marker
                    // up to the last match of another, or to the end of the output when the second
                    // marker is missing or at index 0. If the end lies before the start, substring
                    // throws and the catch resets uid to 0. A decrypted pattern is then stripped
                    // out.
                    String uidStr = output.substring(
                                    startIndex + 4,
                                    endIndex > 0 ? endIndex : output.length())
                            .replaceAll(KeyedDecryptor.decryptToString(new byte[]{}, 188), "");
                    // Only an all-digit string is parsed, so any leftover character leaves uid at
                    // 0. A digit run too long for an int also throws, and the catch turns that
                    // into 0 as well.
                    if (isDigits(uidStr)) {
                        uid = Integer.valueOf(uidStr);
                    }
                }
            }
        } catch (Exception e) {
            uid = 0;
        }

        // Zero means "not found" here, so a real uid of 0 also triggers this fallback and then
        // leads to a null result.
        if (uid == 0) {
            try {
                Context ctx = ContextHolder.context;
                if (ctx != null) {
                    uid = ctx.getApplicationInfo().uid;
                }
            } catch (Exception e) {
                uid = 0;
            }
        }

        if (uid == 0) {
            return null;
        }
        return lookupUidName(uid);
    }

    private static String lookupUidName(int uid) {
        // From API 28 on, the name is formatted from uid - 10000, the first application uid, so
        // uid 10057 gives 57.
        if (Build.VERSION.SDK_INT > 27) {
            return String.format(Locale.CHINA, KeyedDecryptor.decryptToString(new byte[]{}, 199), uid - 10000);
        }

        try {
            // On older releases a static field read with a null receiver gives a thread object. A
            // method on it taking the uid returns a profile object, and a declared field of that
            // profile holds the name. A null at either step returns null.
            Class<?> activityThreadClass = Class.forName(AgreementHolder.decryptToString(new byte[]{}, 95));
            Field currentField = activityThreadClass.getDeclaredField(AgreementHolder.decryptToString(new byte[]{}, 106));
            if (!currentField.isAccessible()) {
                currentField.setAccessible(true);
            }
            Object activityThread = currentField.get(null);
            if (activityThread == null) {
                return null;
            }

            Class<?> threadClass = activityThread.getClass();
            Method getProfileMethod = threadClass.getMethod(AgreementHolder.decryptToString(new byte[]{}, 154), int.class);
            if (getProfileMethod == null) {
                return null;
            }
            if (!getProfileMethod.isAccessible()) {
                getProfileMethod.setAccessible(true);
            }
            Object userProfile = getProfileMethod.invoke(activityThread, uid);
            if (userProfile == null) {
                return null;
            }
            Class<?> profileClass = userProfile.getClass();
            Field nameField = profileClass.getDeclaredField(KeyedDecryptor.decryptToString(new byte[]{}, 77));
            if (!nameField.isAccessible()) {
                nameField.setAccessible(true);
            }
            return (String) nameField.get(userProfile);
        } catch (Exception e) {
            // Any reflective failure falls back to the same uid - 10000 numbering, with a
            // different decrypted format.
            return String.format(Locale.CHINA, KeyedDecryptor.decryptToString(new byte[]{}, 35), uid - 10000);
        }
    }

    /**
     * Reads in 512-byte chunks and stops after the first read shorter than the buffer, so a
     * partial read ends collection even if more output follows. Each chunk is decoded with the
     * default charset.
     */
    private static String readStream(BufferedInputStream inputStream) {
        byte[] buffer = new byte[512];
        StringBuilder result = new StringBuilder();
        try {
            int len;
            do {
                len = inputStream.read(buffer);
                if (len > 0) {
                    result.append(new String(buffer, 0, len));
                }
            } while (len >= 512);
        } catch (Exception e) {
            // Ignore
        }
        return result.toString();
    }

    private static String execCommand(String command) {
        Process process = null;
        BufferedInputStream inputStream = null;
        try {
            process = Runtime.getRuntime().exec(command);
            inputStream = new BufferedInputStream(process.getInputStream());
            // On success the collected output is returned. The finally block closes the stream and
            // destroys the process on every path, and null is returned only after an exception.
            process.waitFor();
            return readStream(inputStream);
        } catch (Exception e) {
            // Ignore
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // Ignore
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return null;
    }

    /**
     * Reports only when a uid name was found, a second decrypted command produced output, and
     * splitting that output gives at least one piece. The listener receives the name from findUid,
     * not the command output.
     */
    public static void reportUid(UidListener listener) {
        try {
            String uid = findUid();
            if (TextUtils.isEmpty(uid)) {
                return;
            }

            String result = execCommand(AgreementHolder.decryptToString(new byte[]{}, 230));
            if (TextUtils.isEmpty(result)) {
                return;
            }

            String[] userLines = result.split(AgreementHolder.decryptToString(new byte[]{}, 109));
            if (userLines.length <= 0) {
                return;
            }

            // Report UID
            listener.onUid(uid);
        } catch (Exception e) {
            // Ignore
        }
    }

    /**
     * Uses the same checks as reportUid, but with a different decrypted command and separator.
     */
    private static void reportUidFallback(UidListener listener) {
        try {
            String uid = findUid();
            if (TextUtils.isEmpty(uid)) {
                return;
            }

            String result = execCommand(KeyedDecryptor.decryptToString(new byte[]{}, 243));
            if (TextUtils.isEmpty(result)) {
                return;
            }

            String[] userLines = result.split(AgreementHolder.decryptToString(new byte[]{}, 164));
            if (userLines.length <= 0) {
                return;
            }

            // Report UID
            listener.onUid(uid);
        } catch (Exception e) {
            // Ignore
        }
    }

    /**
     * Null or empty input returns false, and Character.isDigit accepts any Unicode digit, not only
     * ASCII 0-9.
     */
    private static boolean isDigits(String s) {
        if (s == null || s.length() == 0) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
