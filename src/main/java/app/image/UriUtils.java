/*
 * Classifies URI strings by scheme and host using android.net.Uri. A URI counts as web when its
 * scheme equals either of two decoded constants, ignoring case. isNonWebUrl is true for any
 * non-empty string that fails that test, including strings with no scheme.
 */
package app.image;

import android.net.Uri;
import android.text.TextUtils;

import app.crypto.ByteStringDecrypter;

import java.util.Collection;

public class UriUtils {

    public static boolean isNonWebUrl(String uriString) {
        return !TextUtils.isEmpty(uriString) && !isWebUrl(uriString);
    }

    public static boolean isWebUrl(String uriString) {
        return isWebScheme(Uri.parse(uriString));
    }

    public static boolean isWebScheme(Uri uri) {
        return uri != null &&
                uri.getScheme() != null &&
                (
                        uri.getScheme().equalsIgnoreCase(ByteStringDecrypter.decode(new byte[]{}, 177)) ||
                                uri.getScheme().equalsIgnoreCase(ByteStringDecrypter.decode(new byte[]{}, 49))
                );
    }

    /**
     * Returns false for an empty string, a null or empty collection, or any Throwable, which is
     * logged. Matching uses the collection's own contains with no case folding, and a string
     * without a host checks for a null entry.
     */
    public static boolean isHostInList(String uriString, Collection<String> hosts) {
        boolean result = false;
        try {
            if (
                    !TextUtils.isEmpty(uriString) &&
                            hosts != null &&
                            hosts.size() > 0
                    ) {
                Uri uri = Uri.parse(uriString);
                if (hosts.contains(uri.getHost())) {
                    result = true;
                }
            }
        } catch (Throwable th) {
            Logger.logError(th.getMessage(), th);
        }

        return result;
    }
}
