package app.crypto;

/** Hidden-string decoder: the real one is not part of this project, so every call gives "". */
public final class StringDecoderA extends crypto.StringDecoder {
    private StringDecoderA() {
    }
}
