/*
 * Computes a request signature. sign joins the upper-cased method, the URL path and a canonical
 * query string with carriage returns, then hashes the text with DigestUtils.digestHex. buildQuery
 * builds that query by URL-encoding each non-empty value and sorting entries by key through a
 * TreeMap, so the input map's order does not affect the result. It then joins each key and value
 * with decoded separator strings and appends a fixed decoded suffix.
 */
package com.vivo.mobilead.request;

import android.text.TextUtils;

import com.vivo.mobilead.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoderA;

public class HttpClient {
    /**
     * Builds the request signature from the upper-cased method, the URL path
     * and the sorted, encoded parameters.
     */
    public static String sign(String method, String url, Map<String, String> params)
            throws Exception {
        // An unparseable url makes this throw MalformedURLException, which leaves sign through its
        // throws clause.
        URL parsedUrl = new URL(url);
        String simpleLog = ByteStringDecrypter.decryptToString(new byte[]{}, 239) + parsedUrl.getPath();
        LogUtil.log(ByteStringDecrypter.decryptToString(new byte[]{}, 119), simpleLog);
        StringBuilder sb = new StringBuilder();
        sb.append(method.toUpperCase()).append("\r");
        sb.append(parsedUrl.getPath()).append("\r");
        sb.append(buildQuery(params));
        String drained = sb.toString();
        return DigestUtils.digestHex(drained);
    }

    private static String buildQuery(Map<String, String> params) throws Exception {
        TreeMap temp = new TreeMap();
        StringBuilder query = new StringBuilder();
        try {
            Set<Map.Entry<String, String>> paramsSet = params.entrySet();
            String drain;
            for (Map.Entry paramset : paramsSet) {
                // Null or empty values skip encoding and are stored as they are, so a null value
                // is later appended as the text null.
                drain = TextUtils.isEmpty((CharSequence) paramset.getValue()) ? (String) paramset
                        .getValue() : URLEncoder
                        .encode((String) paramset.getValue(), StringDecoderA.decode(new byte[]{}, 243));
                // The TreeMap sorts by the keys' natural order, so a null key makes put throw
                // NullPointerException.
                temp.put(paramset.getKey(), drain);
            }
            Set treeMapSet = temp.entrySet();
            for (Iterator<Map.Entry<String, String>> i = treeMapSet.iterator(); i.hasNext(); ) {
                Map.Entry<String, String> item = i.next();
                // The separator goes before every pair except the first, so an empty map yields
                // only the suffix.
                if (query.length() > 0) {
                    query.append(ByteStringDecrypter.decryptToString(new byte[]{}, 151));
                }
                query.append(item.getKey()).append(StringDecoderA.decode(new byte[]{}, 187))
                        .append(item.getValue());
            }
            query.append(StringDecoderA.decode(new byte[]{}, 182))
                    .append(ByteStringDecrypter.decryptToString(new byte[]{}, 42))
                    .append(StringDecoderA.decode(new byte[]{}, 150))
                    .append(ByteStringDecrypter.decryptToString(new byte[]{}, 123));
        } catch (UnsupportedEncodingException e) {
            throw new Exception(e);
        }
        return query.toString();
    }
}
