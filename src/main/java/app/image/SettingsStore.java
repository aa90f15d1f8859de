/*
 * Stores int settings in an in-memory map under their key. Each value is first turned into a
 * string through GdtNative, then logged, then cached. An empty or null key is ignored.
 */
package app.image;

import android.text.TextUtils;

import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SettingsStore {

    /**
     * Holds the encoded strings, not the raw ints. Putting an existing key again replaces its
     * earlier value.
     */
    public static final Map<String, String> valueCache = new HashMap<>();
    public static final Set<String> keySet = new HashSet<>();
    public static final String storageKey = ByteStringDecrypter.decryptToString(new byte[]{}, 115);

    public static String encodeInt(int value) throws GdtNative.GdtException {
        return GdtNative.nativeString(String.valueOf(value));
    }

    public static void putInt(String key, int value) {
        try {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            String encoded = encodeInt(value);
            Logger.logFormatted(storageKey, StringDecoder.decodeString(new byte[]{}, 148), encoded);
            valueCache.put(key, encoded);
        } catch (Throwable thrown) {
            // Any exception from encoding or logging reaches the caller unchanged, even checked
            // ones the signature does not declare.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
