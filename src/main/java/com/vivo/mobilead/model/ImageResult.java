package com.vivo.mobilead.model;

import android.graphics.Bitmap;

import java.io.File;

/** What an image load gave: a still image, or a GIF's bytes and file, or the error. */
public class ImageResult {
    public Bitmap bitmap;
    public byte[] bytes;
    public File file;
    public VivoAdError error;
}
