/*
 * Decides whether a URL points at an allowed host. The one-argument OooO00o rejects empty input
 * and URLs starting with neither of two decoded prefixes, then checks against a fixed two-entry
 * whitelist, turning any exception into false. The two-argument form needs another decoded prefix,
 * replaces listed characters through OooO0O0 before java.net.URI parses the string, and matches
 * the host by suffix against each entry.
 */
package com.vivo.unionsdk.u;

import android.text.TextUtils;

import com.vivo.unionsdk.utils.LOG;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;

import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoderA;

public final class b {

    // Characters that are replaced before the URL is parsed
    private static final HashMap<Character, String> OooO00o = new HashMap<>();

    static {
        OooO00o.put('|', StringDecoderA.decode(new byte[]{}, 28));
        OooO00o.put('>', StringDecoderA.decode(new byte[]{}, 27));
        OooO00o.put('<', StringDecoderA.decode(new byte[]{}, 24));
        // '%' and '`' map to the same replacement string.
        OooO00o.put('%', StringDecoderA.decode(new byte[]{}, 246));
        OooO00o.put('{', StringDecoderA.decode(new byte[]{}, 39));
        OooO00o.put('}', ByteStringDecrypter.decryptToString(new byte[]{}, 107));
        OooO00o.put('^', ByteStringDecrypter.decryptToString(new byte[]{}, 86));
        OooO00o.put('`', StringDecoderA.decode(new byte[]{}, 246));
        OooO00o.put(' ', StringDecoderA.decode(new byte[]{}, 104));
        OooO00o.put('"', StringDecoderA.decode(new byte[]{}, 248));
    }

    public static boolean OooO00o(String url, ArrayList<String> whitelist) throws URISyntaxException {
        if (!url.startsWith(ByteStringDecrypter.decryptToString(new byte[]{}, 10))) {
            return false;
        }

        String normalized = OooO0O0(url);
        // A URISyntaxException propagates to the caller; getHost gives null when no host is
        // parsed, and isEmpty below rejects both null and empty.
        String host = new URI(normalized).getHost();

        if (TextUtils.isEmpty(host)) {
            return false;
        }

        // Host and entries each get a leading decoded string before comparison; reassigning entry
        // changes only the loop variable, not the list.
        host = StringDecoderA.decode(new byte[]{}, 149) + host;

        for (String entry : whitelist) {
            if (!entry.startsWith(StringDecoderA.decode(new byte[]{}, 176))) {
                entry = ByteStringDecrypter.decryptToString(new byte[]{}, 203) + entry;
            }

            // The first entry that the prefixed host ends with, and that is at least two
            // characters long, returns true; an empty list gives false.
            if (host.endsWith(entry) && entry.length() >= 2) {
                return true;
            }
        }

        return false;
    }

    private static String OooO0O0(String input) {
        StringBuilder result = new StringBuilder();

        // Each mapped character is swapped for its string and all others copied as is, e.g. with
        // space mapped, "a b" becomes "a", the replacement, then "b".
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (OooO00o.containsKey(c)) {
                result.append(OooO00o.get(c));
            } else {
                result.append(c);
            }
        }

        return result.toString();
    }

    public static boolean OooO00o(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        if (!url.startsWith(StringDecoderA.decode(new byte[]{}, 81))
                && !url.startsWith(ByteStringDecrypter.decryptToString(new byte[]{}, 79))) {
            return false;
        }

        // Built anew on each call with two decoded entries.
        ArrayList<String> whitelist = new ArrayList<>();
        whitelist.add(StringDecoderA.decode(new byte[]{}, 223));
        whitelist.add(StringDecoderA.decode(new byte[]{}, 101));

        // Any exception from parsing or matching is logged and reported as false.
        try {
            return OooO00o(url, whitelist);
        } catch (Exception e) {
            LOG.e(StringDecoderA.decode(new byte[]{}, 98),
                    ByteStringDecrypter.decryptToString(new byte[]{}, 71), e);
            return false;
        }
    }
}
