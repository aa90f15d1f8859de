/*
 * Loads configuration through ConfigHolder, decodes a string without using the result, and then
 * throws, so throwUnsupported never returns normally.
 */
package app.image;

import app.config.ConfigHolder;
import app.crypto.ByteStringDecrypter;

public class StubHelper {
    public static boolean throwUnsupported(String method) {
       ConfigHolder.getInstance().ensureLoaded();
       ByteStringDecrypter.decode(new byte[]{}, 88);
       // Always ends in a NullPointerException
       throw null;
   }
}
