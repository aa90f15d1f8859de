package app.http.key;

/**
 * The key of a setting for one ad token.
 */
public final class KeyBuilder {

    public static String buildKey(String key, String token) {
        return token == null ? key : key + token;
    }
}
