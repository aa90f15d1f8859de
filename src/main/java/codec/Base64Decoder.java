package codec;

/** Hidden-string decoder step: the real one is not part of this project, so every call gives no bytes. */
public final class Base64Decoder {
    private Base64Decoder() {
    }

    public static byte[] decode(byte[] data, int flags) {
        return new byte[0];
    }
}
