/*
 * Static helpers for the anti-fraud code: quiet closing, Base64 and gzip-then-Base64 encoding,
 * reflective dumping of an object's fields to JSON, a permission check, whole-file reading and
 * hashing. The methods don't call each other except for the encoding chain. isAvailable reads the
 * shared ContextHolder.context, so it answers false until that context has been set.
 */
package com.vivo.mobilead.antifraud.codec;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.vivo.mobilead.antifraud.report.ContextHolder;
import com.vivo.mobilead.request.HttpUtils;
import com.vivo.mobilead.util.StringHashUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.zip.GZIPOutputStream;

public final class IoUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    /** Base64 without line breaks. */
    public static String encodeToString(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /** Gzip, then Base64 without line breaks. */
    public static String encodeBytes(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(data);
        // Closing the gzip stream writes its trailer, so the bytes must be taken from out only
        // after this call or the gzip data would be cut short.
        gzip.close();
        return encodeToString(out.toByteArray());
    }

    public static String encode(byte[] data) throws IOException {
        return encodeBytes(data);
    }

    /** The object's own instance fields, by name. */
    public static JSONObject toJsonObject(Object object) {
        JSONObject json = new JSONObject();
        for (Field field : object.getClass().getDeclaredFields()) {
            // Static fields are skipped so only per-instance state is dumped; getDeclaredFields
            // lists only the class's own fields, so superclass fields never appear.
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                field.setAccessible(true);
                // org.json's put removes the key when the value is null, so unset fields are left
                // out of the result rather than written as null; a field that can't be read is
                // skipped.
                json.put(field.getName(), field.get(object));
            } catch (Exception ignored) {
            }
        }
        return json;
    }

    /** Whether the app holds the permission. */
    public static boolean isAvailable(String permission) {
        Context context = ContextHolder.context;
        return context != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static String readFile(File file) throws IOException {
        FileInputStream in = new FileInputStream(file);
        try {
            // The bytes are turned into text with the platform's default charset.
            return new String(HttpUtils.readAllBytes(in));
        } finally {
            closeQuietly(in);
        }
    }

    /** MD5 hex digest. */
    public static String digest(String text) {
        return StringHashUtils.hash(text);
    }
}
