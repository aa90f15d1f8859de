/*
 * Computes upper-case hex digests of files and byte arrays, and splits the class loader's string
 * form into path entries. fileDigest streams a regular file through a MessageDigest in 20 KB
 * chunks, and bytesDigest hashes an array in one call. Both pass the raw digest to toHex.
 * Exceptions are logged through SecLog and give an empty string instead of a digest.
 */
package com.vivo.secboxsdk.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecrypter;

public class Digests {

    /**
     * Returns null when there is no class loader or its text lacks the marker. Otherwise it keeps
     * the text from the marker on, removes one literal and one regex pattern, then splits the rest
     * on a separator regex.
     */
    public static String[] getClassPath(){
        String[] classPath;
        ClassLoader classLoader = Digests.class.getClassLoader();
        if (classLoader == null) {
            return null;
        }
        String classLoaderStr = classLoader.toString();
        int start = classLoaderStr.indexOf(ByteStringDecrypter.decrypt(new byte[]{}, 38));

        if (start != -1) {
            classLoaderStr = classLoaderStr.substring(start)
                    .replace(ByteStringDecrypter.decrypt(new byte[]{}, 151), "")
                    .replaceAll(ByteStringDecrypter.decrypt(new byte[]{}, 199), "");
            classPath = classLoaderStr.split(ByteStringDecrypter.decrypt(new byte[]{}, 57));
        } else {
            classPath = null;
        }
        return classPath;
    }

    /**
     * Each byte becomes two characters, so a digest of n bytes yields 2n characters. One-digit hex
     * values get a fixed string put before them.
     */
    private static String toHex(byte[] bytes) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 255 makes the signed byte unsigned: byte -1 gives "ff", not "ffffffff".
            String hexString = Integer.toHexString(bytes[i] & 255);
            if (hexString.length() == 1) {
                stringBuffer.append(ByteStringDecrypter.decrypt(new byte[]{}, 156));
            }
            stringBuffer.append(hexString);
        }
        return stringBuffer.toString().toUpperCase();
    }

    /**
     * Anything that is not a regular file, including a missing path, gives an empty string without
     * opening a stream.
     */
    public static String fileDigest(File file) {
        if (!file.isFile()) {
            return "";
        }
        byte[] buffer = new byte[20480];
        FileInputStream fileInputStream = null;
        try {
            MessageDigest instance = MessageDigest.getInstance(StringDecrypter.decrypt(new byte[]{}, 62));
            fileInputStream = new FileInputStream(file);
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                // read may fill only part of the buffer, so only the first read bytes are hashed.
                instance.update(buffer, 0, read);
            }
            // A failed close is only logged; the digest computed so far is still returned.
            try {
                fileInputStream.close();
            } catch (IOException e) {
                SecLog.error(ByteStringDecrypter.decrypt(new byte[]{}, 200),
                        StringDecrypter.decrypt(new byte[]{}, 239) + e.getMessage(), e);
            }
            return toHex(instance.digest());
        } catch (Exception e) {
            SecLog.error(StringDecrypter.decrypt(new byte[]{}, 196),
                    ByteStringDecrypter.decrypt(new byte[]{}, 138) + e.getMessage(), e);
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e2) {
                    SecLog.error(ByteStringDecrypter.decrypt(new byte[]{}, 5),
                            ByteStringDecrypter.decrypt(new byte[]{}, 103) + e2.getMessage(), e2);
                }
            }
            return "";
        } catch (Throwable t) {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e3) {
                    SecLog.error(StringDecrypter.decrypt(new byte[]{}, 46),
                            ByteStringDecrypter.decrypt(new byte[]{}, 174) + e3.getMessage(), e3);
                }
            }
            throw t;
        }
    }

    /**
     * Uses its own algorithm name, separate from the one fileDigest uses, and returns an empty
     * string on any exception.
     */
    public static String bytesDigest(byte[] bytes) {
        try {
            MessageDigest instance = MessageDigest.getInstance(ByteStringDecrypter.decrypt(new byte[]{}, 160));
            instance.update(bytes);
            return toHex(instance.digest());
        } catch (NoSuchAlgorithmException e) {
            SecLog.error(StringDecrypter.decrypt(new byte[]{}, 219),
                    StringDecrypter.decrypt(new byte[]{}, 54) + e.getMessage(), e);
            return "";
        } catch (Exception e2) {
            SecLog.error(StringDecrypter.decrypt(new byte[]{}, 57),
                    ByteStringDecrypter.decrypt(new byte[]{}, 132) + e2.getMessage(), e2);
            return "";
        }
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmptyBytes(byte[] bytes) {
        return bytes == null || bytes.length == 0;
    }

}
