package app.image;

/**
 * Stand-in for the ad SDK's native value encoder, which is not part of this project: encoding
 * always fails with a {@link GdtException}.
 */
public final class GdtNative {

    public static class GdtException extends Exception {
        public GdtException(String message) {
            super(message);
        }
    }

    public static String nativeString(String value) throws GdtException {
        throw new GdtException("no native encoder");
    }
}
