package crypto;

/** Hidden-string decoder: the real one is not part of this project, so every call gives "". */
public class StringDecoder {
    protected StringDecoder() {
    }

    public static String decode(byte[] data, int key) {
        return "";
    }

    public static String decrypt(byte[] data, int key) {
        return "";
    }

    public static String decryptToString(byte[] data, int key) {
        return "";
    }
}
