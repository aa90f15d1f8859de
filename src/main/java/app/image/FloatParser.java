/*
 * Parses text as a float, returning the caller's default on any failure.
 */
package app.image;

public class FloatParser {

    public static float parseOrDefault(String text, float def) {
        try {
            return Float.parseFloat(text);
        }
        catch (Throwable ignored) {}
        return def;
    }
}
