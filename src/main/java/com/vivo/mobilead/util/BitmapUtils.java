/*
 * Reads bundled asset images; the load and drawable methods all go through getBitmap, so a failure
 * to open or decode comes back as null.
 */
package com.vivo.mobilead.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

/** Images that ship with the app, read from its assets by name; null when there is none. */
public class BitmapUtils {

    public static Bitmap getBitmap(Context context, String assetName) {
        // Try-with-resources closes the stream whether decoding succeeds or not; decodeStream
        // returns null for data it cannot decode.
        try (InputStream in = context.getAssets().open(assetName)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap loadBitmap(Context context, String assetName) {
        return getBitmap(context, assetName);
    }

    public static Drawable getDrawable(Context context, String assetName) {
        Bitmap bitmap = getBitmap(context, assetName);
        // A missing image gives null rather than an empty drawable; passing the resources lets the
        // drawable scale for screen density.
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    public static Drawable loadDrawable(Context context, String assetName) {
        return getDrawable(context, assetName);
    }
}
