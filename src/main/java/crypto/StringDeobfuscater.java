package crypto;

/** Hidden-string decoder: the real one is not part of this project, so every call gives "". */
public final class StringDeobfuscater {
    private StringDeobfuscater() {
    }

    public static String decryptToString(byte[] data, int key) {
        return "";
    }
}
