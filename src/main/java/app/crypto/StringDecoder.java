package app.crypto;

/** Hidden-string decoder: the real one is not part of this project, so every call gives "". */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] data, int key) {
        return "";
    }

    public static String decodeString(byte[] data, int key) {
        return "";
    }

    public static String decryptToString(byte[] data, int key) {
        return "";
    }
}
