package crypto;

/** Hidden-string decoder: the real one is not part of this project, so every call gives "". */
public final class StringCipher {
    private StringCipher() {
    }

    public static String decode(byte[] data, int key) {
        return "";
    }
}
