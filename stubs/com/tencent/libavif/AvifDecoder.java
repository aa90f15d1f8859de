package com.tencent.libavif;

/**
 * Stand-in for the native AVIF decoder library: no decoder is loaded, so every image fails to
 * decode (nextImage gives an error code) and getDiag says why.
 */
public class AvifDecoder {
    private final byte[] data;

    private AvifDecoder(byte[] data) {
        this.data = data;
    }

    public static AvifDecoder fromByteArray(byte[] data) {
        return new AvifDecoder(data);
    }

    /** 0 when an image was decoded; here always an error. */
    public int nextImage() {
        return 1;
    }

    public String getDiag() {
        return "no AVIF decoder (" + data.length + " bytes)";
    }

    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public AvifImage getScaledImage(int width, int height) {
        return null;
    }

    public void reset() {
    }

    public void destroy() {
    }
}
