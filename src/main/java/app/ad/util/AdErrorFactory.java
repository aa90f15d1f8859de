package app.ad.util;

/**
 * Turns an error code of an ad event into the error the listeners receive.
 */
public final class AdErrorFactory {

    public static ErrorInfo createError(int code) {
        return new ErrorInfo(code, "");
    }
}
