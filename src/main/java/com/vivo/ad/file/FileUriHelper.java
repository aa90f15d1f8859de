package com.vivo.ad.file;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/** Gives the content address of a file shared through the app's file provider. */
public class FileUriHelper {
    public static Uri getUriForFile(Context context, String authority, File file) {
        return new Uri.Builder().scheme("content").authority(authority)
                .path(file.getAbsolutePath()).build();
    }
}
