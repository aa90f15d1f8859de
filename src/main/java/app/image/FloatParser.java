package app.image;

public class FloatParser {

    public static float parseOrDefault(String str, float def) {
        try {
            return Float.parseFloat(str);
        }
        catch (Throwable ignored) {}
        return def;
    }
}
