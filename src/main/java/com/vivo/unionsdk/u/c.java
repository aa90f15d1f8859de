/*
 * Builds a signature from a parameter map's values only; keys play no part. Values are
 * URL-decoded, sorted, and joined with a decoded separator before each one; four-byte character
 * sequences are then stripped, Wave.waveStringNet turns the text into a long, and a decoded prefix
 * plus that number is URL-encoded and returned. A null map, a null context or a throw while
 * signing gives an empty string.
 */
package com.vivo.unionsdk.u;

import android.content.Context;

import com.vivo.unionsdk.Wave;
import com.vivo.unionsdk.utils.LOG;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoderA;

public class c {

    /**
     * A null map is logged with a fresh Throwable for its stack trace; an empty map yields an
     * empty value list and so an empty string.
     */
    public static String OooO00o(Context c, HashMap<String, String> params) {
        String enc = "";
        if (params == null) {
            Throwable e = new Throwable();
            LOG.e(StringDecoderA.decode(new byte[]{}, 186),
                    StringDecoderA.decode(new byte[]{}, 164), e);
            return enc;
        }
        ArrayList<String> vSet = OooO00o(params, true);
        return OooO00o(c, vSet);
    }

    /**
     * Collects all parameter values, URL-decoding them if requested.
     */
    private static ArrayList<String> OooO00o(HashMap<String, String> params, boolean decodeValue) {
        ArrayList<String> vSet = new ArrayList<String>();
        // HashMap iteration order is unspecified; the later sort makes the result independent of
        // it, and null values become empty strings.
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String v = entry.getValue();
                if (v == null) {
                    v = "";
                }
                if (decodeValue) {
                    try {
                        // URLDecoder turns "a+b" into "a b"; a malformed escape throws
                        // IllegalArgumentException and the raw value is kept.
                        v = URLDecoder.decode(v, StringDecoderA.decode(new byte[]{}, 16));
                    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                vSet.add(v);
            }
        }
        return vSet;
    }

    private static String OooO00o(Context c, ArrayList<String> vSet) {
        String wave = "";
        if (vSet != null && vSet.size() > 0) {
            // Natural String order, sorting the caller's list in place.
            Collections.sort(vSet);
            String[] sv = new String[vSet.size()];
            for (int i = 0; i < vSet.size(); i++) {
                sv[i] = vSet.get(i);
            }

            // The cast hands the array over as the varargs array itself instead of wrapping it as
            // a single element.
            wave = OooO00o(c, (Object[]) sv);
        }
        return wave;
    }

    /**
     * sign param values
     */
    private static String OooO00o(Context c, Object... strings) {
        String signed = "";

        if (c == null || strings == null) {
            LOG.e(ByteStringDecrypter.decryptToString(new byte[]{}, 150),
                    StringDecoderA.decode(new byte[]{}, 180));
            return signed;
        }

        try {
            StringBuffer sbPs = new StringBuffer();
            for (Object s : strings) {
                if (s == null) {
                    s = "";
                }
                // The separator precedes every value, including the first, so values x and y give
                // separator, x, separator, y.
                sbPs.append(StringDecoderA.decode(new byte[]{}, 165));
                sbPs.append(s.toString());
            }
            sbPs = new StringBuffer(OooO00o(sbPs.toString()));
            long wave = Wave.waveStringNet(sbPs.toString());
            signed = StringDecoderA.decode(new byte[]{}, 218) + wave;
            // An unsupported charset name throws here and is caught below, returning an empty
            // string.
            signed = URLEncoder.encode(signed, ByteStringDecrypter.decryptToString(new byte[]{}, 160));
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
        return signed;
    }

    /**
     * Removes four-byte characters from a {@code String}, returning the modified
     * string.
     *
     * @param input The string to strip.
     * @return The stripped string.
     */
    private static String OooO00o(String input) {
        String output = "";
        try {
            List<Byte> outputList = new ArrayList<>();
            byte[] as = input.getBytes(StringDecoderA.decode(new byte[]{}, 207));
            int i = 0;
            for (int len = as.length; i < len; i++) {
                byte b = as[i];
                // A byte matching 11110xxx leads a four-byte UTF-8 sequence; with at least four
                // bytes left it and the next three are skipped, e.g. F0 9F 98 80 vanishes, while a
                // lead byte nearer the end is kept.
                if ((b & 0xF8) == 0xF0 && len - i >= 4) {
                    i += 3;
                } else {
                    outputList.add(b);
                }
            }

            byte[] newArray = new byte[outputList.size()];
            for (int idx = 0; idx < newArray.length; idx++) {
                newArray[idx] = outputList.get(idx);
            }

            output = new String(newArray, StringDecoderA.decode(new byte[]{}, 220));
        } catch (Exception e) {
            String errorMessage = e.getMessage();
            LOG.e(StringDecoderA.decode(new byte[]{}, 199),
                    errorMessage, e);
        }
        return output;
    }
}
