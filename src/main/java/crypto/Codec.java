package crypto;

/** Hidden-string decoder: the real one is not part of this project, so every call gives "". */
public final class Codec {
    private Codec() {
    }

    public static String decrypt(byte[] data, int key) {
        return "";
    }
}
