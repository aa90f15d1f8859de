/*
 * Static helpers for building and reading request urls. Query strings are parsed into maps by
 * parseParams, merged and passed to HttpClient.sign, and the signature is either appended to the
 * url through appendEncodedParam or stored in the caller's map. fillTrackingMacros rewrites
 * placeholder tokens in a url with click, id and config values, encoding some of them through
 * urlEncode. Other helpers flatten headers, copy or drain streams, pick a charset and serialize a
 * map to JSON. Most string constants are decrypted at call time, and most failures are logged or
 * printed and turned into an empty or unchanged result.
 */
package com.vivo.mobilead.request;

import android.text.TextUtils;
import android.util.Base64;

import com.vivo.ad.model.AdConfig;
import com.vivo.mobilead.util.IoUtils;
import com.vivo.mobilead.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecoder;

import org.json.JSONObject;

public class HttpUtils extends BaseRequest2 {

  /**
   * Keeps only the first value of each header's list, so repeated headers collapse to one entry.
   * Entries with a null key, such as the status line in an HttpURLConnection header map, are
   * skipped. A null or empty input gives an empty map.
   */
  public static Map<String, String> flattenHeaders(Map<String, List<String>> headers) {
    Map<String, String> result = new HashMap<>();
    if (headers == null || headers.size() == 0) return result;
    for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
      if (entry.getKey() == null) continue;
      result.put(entry.getKey(), entry.getValue().get(0));
    }
    return result;
  }

  /**
   * Encodes the string's default-charset bytes as Base64 with no line breaks and builds the result
   * with a decrypted charset name. Any failure is logged and yields an empty string, so callers
   * cannot tell a failure from empty input.
   */
  public static String base64Encode(String reportUrl) {
    try {
      return new String(Base64.encode(reportUrl.getBytes(), Base64.NO_WRAP), ByteStringDecrypter.decryptToString(new byte[]{}, 119));
    } catch (Exception e) {
      LogUtil.error(ByteStringDecrypter.decryptToString(new byte[]{}, 165), StringDecoder.decode(new byte[]{}, 96), e);
      return "";
    }
  }

  /**
   * Percent-encodes with a decrypted charset name. A null url or an unsupported charset is logged
   * and gives an empty string, which appendEncodedParam and fillTrackingMacros then insert as it
   * is.
   */
  public static String urlEncode(String url) {
    try {
      return URLEncoder.encode(url, StringDecoder.decode(new byte[]{}, 191));
    } catch (Exception e) {
      LogUtil.error(ByteStringDecrypter.decryptToString(new byte[]{}, 106), ByteStringDecrypter.decryptToString(new byte[]{}, 93), e);
      return "";
    }
  }

  /**
   * The url's own query parameters, URL-decoded, are signed with a decrypted key, and the
   * signature is appended as one more encoded parameter. If signing throws, the url comes back
   * unchanged.
   */
  public static String fetchUrl(String url) {
    HashMap<String, String> sortParams = parseParams(url, true);
    String result = "";
    try {
      result = HttpClient.sign(StringDecoder.decode(new byte[]{}, 178), url, sortParams);
      LogUtil.debug(ByteStringDecrypter.decryptToString(new byte[]{}, 255), StringDecoder.decode(new byte[]{}, 34) + result);
      url = appendEncodedParam(url, StringDecoder.decode(new byte[]{}, 210), result);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return url;
  }

  public static String extractCookieValue(Map<String, String> headers, String key) {
    // Looks up a header by a decrypted name, then splits it on a decrypted separator.
    String cookie = headers.get(ByteStringDecrypter.decryptToString(new byte[]{}, 192));
    if (cookie != null) {
      String[] split = cookie.split(StringDecoder.decode(new byte[]{}, 40));

      // The first part is skipped, only the following attributes are searched.
      for (int i = 1; i < split.length; ++i) {
        String line = split[i].trim();
        String[] kv = line.split(StringDecoder.decode(new byte[]{}, 155));
        // Only a piece that splits into exactly two parts and whose name equals a decrypted
        // constant matches. The key argument is never compared; it is only the fallback returned
        // when the header is missing or nothing matches.
        if (kv.length == 2 && kv[0].equals(StringDecoder.decode(new byte[]{}, 242))) {
          return kv[1];
        }
      }
    }

    return key;
  }

  /**
   * Copies in 1 KB chunks until read returns -1. The finally block flushes and closes out after
   * success or an IOException, while in stays open for the caller. A flush failure is ignored so
   * that the close still runs.
   */
  public static void copyStream(InputStream in, OutputStream out) throws IOException {
    byte[] buffer = new byte[1024];

    try {
      while (true) {
        int count = in.read(buffer, 0, buffer.length);
        if (count == -1) {
          return;
        }

        out.write(buffer, 0, count);
      }
    } finally {
      if (out != null) {
        try {
          out.flush();
        } catch (Exception ignored) {
        }

        IoUtils.closeQuietly(out);
      }

    }
  }

  /**
   * Drains the stream into memory in 8 KB chunks without closing it. The result is never null: an
   * empty stream yields a zero-length array.
   */
  public static byte[] readAllBytes(InputStream inputStream) throws IOException {
    ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
    byte[] buffer = new byte[8192];

    try {
      while (true) {
        int read = inputStream.read(buffer, 0, buffer.length);
        if (read == -1) {
          return byteBuffer.toByteArray() != null ? byteBuffer.toByteArray() : new byte[0];
        }

        byteBuffer.write(buffer, 0, read);
      }
    } finally {
      byteBuffer.flush();
    }
  }

  /**
   * Installs the socket factory of a fresh SSLContext for a decrypted protocol name. Passing three
   * nulls to init makes the context use the installed default key managers, trust managers and
   * random source. Any failure leaves the connection's factory unchanged.
   */
  public static void useDefaultSslFactory(HttpsURLConnection connection) {
    try {
      SSLContext context = SSLContext.getInstance(StringDecoder.decode(new byte[]{}, 127));
      context.init(null, null, null);
      connection.setSSLSocketFactory(context.getSocketFactory());
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    } catch (KeyManagementException e) {
      e.printStackTrace();
    } catch (Exception ignored) {
    }

  }

  /**
   * Parses the url query and the params string, each with its own decode flag, and merges them.
   * The params entries override url entries on equal keys, so if both hold key a, the value from
   * params is signed. Returns the signature itself rather than a url, or an empty string if
   * signing throws.
   */
  public static String postWithParams(String url, boolean encodeParams, String params, boolean encodeParamsFlag) {
    HashMap<String, String> paramsMap = parseParams(url, encodeParams);
    HashMap<String, String> bodyParams = parseParams(params, encodeParamsFlag);
    String result = "";

    try {
      if (paramsMap != null && bodyParams != null) {
        paramsMap.putAll(bodyParams);
      }

      result = HttpClient.sign(ByteStringDecrypter.decryptToString(new byte[]{}, 111), url, paramsMap);
      LogUtil.debug(ByteStringDecrypter.decryptToString(new byte[]{}, 158), ByteStringDecrypter.decryptToString(new byte[]{}, 225) + result);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return result;
  }

  // Stores the computed value back into the given params.
  public static void requestWithResultMap(String url, Map<String, String> requestParams) {
    String result = "";

    try {
      // The map is signed as given and then mutated, so if the same map is signed again the stored
      // signature is included in it. On failure the map is left untouched.
      result = HttpClient.sign(ByteStringDecrypter.decryptToString(new byte[]{}, 5), url, requestParams);
      LogUtil.debug(ByteStringDecrypter.decryptToString(new byte[]{}, 38), StringDecoder.decode(new byte[]{}, 148) + result);
      requestParams.put(ByteStringDecrypter.decryptToString(new byte[]{}, 31), result);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Chooses between two decrypted separators according to whether the url already contains a
   * decrypted marker. Only value is URL-encoded and param is inserted raw, so a failed encoding
   * appends an empty value.
   */
  public static String appendEncodedParam(String url, String param, String value) {
    return url.contains(ByteStringDecrypter.decryptToString(new byte[]{}, 208)) ? url + StringDecoder.decode(new byte[]{}, 92) + param + ByteStringDecrypter.decryptToString(new byte[]{}, 61) + urlEncode(value) : url + StringDecoder.decode(new byte[]{}, 63) + param + ByteStringDecrypter.decryptToString(new byte[]{}, 13) + urlEncode(value);
  }

  /**
   * Always returns a new, non-null map, and a later duplicate key overwrites an earlier one. When
   * the input contains a decrypted marker, only the second piece of a split is parsed. A split
   * that leaves no second piece is caught and treated as empty.
   */
  public static HashMap<String, String> parseParams(String params, boolean decodeParams) {
    HashMap<String, String> result = new HashMap<>();
    if (TextUtils.isEmpty(params)) return result;
    String paramsString = params;
    if (params.contains(ByteStringDecrypter.decryptToString(new byte[]{}, 206))) {
      try {
        paramsString = params.split(ByteStringDecrypter.decryptToString(new byte[]{}, 188))[1];
      } catch (Exception e) {
        e.printStackTrace();
        paramsString = "";
      }
    }

    // The pairs text must contain a decrypted marker, or nothing is parsed and an error is logged.
    if (!TextUtils.isEmpty(paramsString) && paramsString.contains(ByteStringDecrypter.decryptToString(new byte[]{}, 223))) {
      String[] split = paramsString.split(ByteStringDecrypter.decryptToString(new byte[]{}, 135));

      for (String value : split) {
        // Parts after the second are dropped, and a name with no value maps to the empty string.
        // With decodeParams set, a value that fails to decode keeps its raw form.
        String[] kv = value.split(ByteStringDecrypter.decryptToString(new byte[]{}, 146));
        if (kv.length > 1) {
          if (TextUtils.isEmpty(kv[1])) {
            kv[1] = "";
          }

          String v = kv[1];
          if (decodeParams) {
            try {
              v = URLDecoder.decode(v, StringDecoder.decode(new byte[]{}, 34));
            } catch (Exception e) {
              e.printStackTrace();
            }
          }

          result.put(kv[0], v);
        } else if (kv.length == 1) {
          result.put(kv[0], "");
        }
      }
    } else {
      LogUtil.error(StringDecoder.decode(new byte[]{}, 79), ByteStringDecrypter.decryptToString(new byte[]{}, 153));
    }

    return result;
  }

  // Replaces the tracking macros found in the url with the click and ad values.
  public static String fillTrackingMacros(String url, long clickTime, int logoType, float upX, float upY, float downX, float downY, float width, float height, float offsetX, float offsetY, AdConfig mAdConfig, int clickType, String clickId, String requestId, String clientIp, String ua, String ortherParam, String exts, String deeplink, String landing) {
    String newUrl = url;
    // Each step tests for one decrypted token and replaces another, and later steps see the
    // results of earlier ones. Only when clickType is 2 are the click type, click id, request id,
    // client ip and ua filled, all URL-encoded; the steps that follow apply to every click type.
    if (clickType == 2) {
      if (url.contains(StringDecoder.decode(new byte[]{}, 66))) {
        String encodeValue = urlEncode(String.valueOf(clickType));
        newUrl = url.replace(ByteStringDecrypter.decryptToString(new byte[]{}, 60), encodeValue);
      }

      if (newUrl.contains(ByteStringDecrypter.decryptToString(new byte[]{}, 14))) {
        String encodeValue = urlEncode(clickId);
        newUrl = newUrl.replace(ByteStringDecrypter.decryptToString(new byte[]{}, 8), encodeValue);
      }

      if (newUrl.contains(StringDecoder.decode(new byte[]{}, 40))) {
        String encodeValue = urlEncode(requestId);
        newUrl = newUrl.replace(ByteStringDecrypter.decryptToString(new byte[]{}, 149), encodeValue);
      }

      if (newUrl.contains(StringDecoder.decode(new byte[]{}, 26))) {
        String encodeValue = urlEncode(clientIp);
        newUrl = newUrl.replace(StringDecoder.decode(new byte[]{}, 15), encodeValue);
      }

      if (newUrl.contains(StringDecoder.decode(new byte[]{}, 118))) {
        String encodeValue = urlEncode(ua);
        newUrl = newUrl.replace(ByteStringDecrypter.decryptToString(new byte[]{}, 125), encodeValue);
      }
    }

    // ortherParam and exts are inserted without encoding, so they must already be safe for a url.
    // A null value makes replace throw.
    if (newUrl.contains(StringDecoder.decode(new byte[]{}, 2))) {
      newUrl = newUrl.replace(StringDecoder.decode(new byte[]{}, 148), ortherParam);
    }

    if (newUrl.contains(StringDecoder.decode(new byte[]{}, 179))) {
      newUrl = newUrl.replace(ByteStringDecrypter.decryptToString(new byte[]{}, 189), exts);
    }

    if (newUrl.contains(ByteStringDecrypter.decryptToString(new byte[]{}, 216))) {
      String encodeValue = urlEncode(String.valueOf(clickTime));
      newUrl = newUrl.replace(ByteStringDecrypter.decryptToString(new byte[]{}, 36), encodeValue);
    }

    if (newUrl.contains(ByteStringDecrypter.decryptToString(new byte[]{}, 213))) {
      String encodeValue = urlEncode(String.valueOf(logoType));
      newUrl = newUrl.replace(StringDecoder.decode(new byte[]{}, 107), encodeValue);
    }

    // Coordinates and sizes are inserted raw through String.valueOf(float); for example, 12.5f
    // becomes "12.5" and 1.0E10f becomes "1.0E10".
    if (newUrl.contains(StringDecoder.decode(new byte[]{}, 90))) {
      newUrl = newUrl.replace(ByteStringDecrypter.decryptToString(new byte[]{}, 138), String.valueOf(downX));
    }

    if (newUrl.contains(StringDecoder.decode(new byte[]{}, 3))) {
      newUrl = newUrl.replace(ByteStringDecrypter.decryptToString(new byte[]{}, 24), String.valueOf(downY));
    }

    if (newUrl.contains(StringDecoder.decode(new byte[]{}, 34))) {
      newUrl = newUrl.replace(ByteStringDecrypter.decryptToString(new byte[]{}, 8), String.valueOf(upX));
    }

    if (newUrl.contains(StringDecoder.decode(new byte[]{}, 56))) {
      newUrl = newUrl.replace(ByteStringDecrypter.decryptToString(new byte[]{}, 129), String.valueOf(upY));
    }

    if (newUrl.contains(StringDecoder.decode(new byte[]{}, 52))) {
      newUrl = newUrl.replace(ByteStringDecrypter.decryptToString(new byte[]{}, 149), String.valueOf(width));
    }

    if (newUrl.contains(StringDecoder.decode(new byte[]{}, 36))) {
      newUrl = newUrl.replace(StringDecoder.decode(new byte[]{}, 246), String.valueOf(height));
    }

    if (newUrl.contains(StringDecoder.decode(new byte[]{}, 7))) {
      newUrl = newUrl.replace(StringDecoder.decode(new byte[]{}, 217), String.valueOf(offsetX));
    }

    if (newUrl.contains(StringDecoder.decode(new byte[]{}, 224))) {
      newUrl = newUrl.replace(StringDecoder.decode(new byte[]{}, 14), String.valueOf(offsetY));
    }

    // With a config present, its enabled flag, minimum, maximum, interval and count fill their
    // tokens.
    if (mAdConfig != null) {
      if (newUrl.contains(ByteStringDecrypter.decryptToString(new byte[]{}, 10))) {
        newUrl = newUrl.replace(ByteStringDecrypter.decryptToString(new byte[]{}, 27), Boolean.toString(mAdConfig.isEnabled()));
      }

      if (newUrl.contains(StringDecoder.decode(new byte[]{}, 134))) {
        newUrl = newUrl.replace(ByteStringDecrypter.decryptToString(new byte[]{}, 80), String.valueOf(mAdConfig.getMinValue()));
      }

      if (newUrl.contains(StringDecoder.decode(new byte[]{}, 160))) {
        newUrl = newUrl.replace(ByteStringDecrypter.decryptToString(new byte[]{}, 88), String.valueOf(mAdConfig.getMaxValue()));
      }

      if (newUrl.contains(StringDecoder.decode(new byte[]{}, 236))) {
        newUrl = newUrl.replace(ByteStringDecrypter.decryptToString(new byte[]{}, 4), String.valueOf(mAdConfig.getInterval()));
      }

      if (newUrl.contains(ByteStringDecrypter.decryptToString(new byte[]{}, 252))) {
        newUrl = newUrl.replace(StringDecoder.decode(new byte[]{}, 26), String.valueOf(mAdConfig.getCount()));
      }
    } else if (newUrl.contains(ByteStringDecrypter.decryptToString(new byte[]{}, 44))) {
      // Without an ad config the flag macro is reported as false.
      newUrl = newUrl.replace(StringDecoder.decode(new byte[]{}, 142), Boolean.toString(false));
    }

    // deeplink is inserted raw and landing is URL-encoded. Either one is skipped when it is null
    // or empty, which leaves its token in the url.
    if (newUrl.contains(ByteStringDecrypter.decryptToString(new byte[]{}, 237)) && !TextUtils.isEmpty(deeplink)) {
      newUrl = newUrl.replace(ByteStringDecrypter.decryptToString(new byte[]{}, 93), deeplink);
    }

    if (newUrl.contains(StringDecoder.decode(new byte[]{}, 109)) && !TextUtils.isEmpty(landing)) {
      String encodeValue = urlEncode(landing);
      newUrl = newUrl.replace(StringDecoder.decode(new byte[]{}, 200), encodeValue);
    }

    return newUrl;
  }

  /**
   * Returns an empty string, not "{}", for a null or empty map. Entries with an empty or null key
   * or value are left out, so a map made only of such entries gives "{}". A failing put aborts
   * with an empty string.
   */
  public static String mapToJson(HashMap<String, String> codeIdParamMap) {
    JSONObject jsonObject = new JSONObject();
    if (codeIdParamMap == null || codeIdParamMap.size() == 0) return "";

    try {
      for (Map.Entry<String, String> stringStringEntry : codeIdParamMap.entrySet()) {
        String key = stringStringEntry.getKey();
        String value = stringStringEntry.getValue();
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
          try {
            jsonObject.put(key, value);
          } catch (Exception e) {
            e.printStackTrace();
            return "";
          }
        }
      }
    } catch (Exception ignored) {
    }

    return jsonObject.toString();
  }

  /** The charset named by the Content-Type header, or the default when it names none. */
  public static String parseCharset(Map<String, String> headers, String defaultCharset) {
    if (headers != null) {
      for (Map.Entry<String, String> entry : headers.entrySet()) {
        // Header names match case-insensitively. Parameters split on ';' and each one splits on
        // its first '=' only, so "text/html; charset=UTF-8" gives "UTF-8". The first match wins,
        // and any quotes around the value are kept.
        if (!"Content-Type".equalsIgnoreCase(entry.getKey()) || entry.getValue() == null) continue;
        for (String param : entry.getValue().split(";")) {
          String[] pair = param.trim().split("=", 2);
          if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("charset")) {
            return pair[1].trim();
          }
        }
      }
    }
    return defaultCharset;
  }

  /**
   * Returns the url unchanged.
   */
  public static String passThrough(String url) {
    return url;
  }

}
