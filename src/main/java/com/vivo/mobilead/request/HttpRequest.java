/*
 * Sends one BaseRequest over HttpURLConnection and turns the result into either a parsed response
 * object or a RequestException. requestWithRetry calls execute repeatedly. execute first checks
 * network availability and the request's limit. It then builds a form-encoded body for method 2,
 * or sets the request method for method 1, and opens the connection through openConnection. Only a
 * 200 status is parsed by the request and handed to its deliver method. Every other outcome closes
 * any streams still open, disconnects any open connection, and ends in a RequestException or a
 * rethrown Error.
 */
package com.vivo.mobilead.request;

import android.net.Uri;

import com.vivo.mobilead.manager.AdManager;
import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.NetworkUtils;

import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import app.crypto.ByteStringDecrypter;
import crypto.StringDecoder;

/**
 * Each instance is bound to the single BaseRequest given at construction, and every attempt reuses
 * that same object.
 */
public class HttpRequest extends RequestTask {
    private BaseRequest request;

    public HttpRequest(BaseRequest r) {
        request = r;
    }

    @Override
    public Object requestWithRetry(int retryTimes) throws RequestException {
        // Each pass is one full attempt through execute. With retryTimes 3 and every attempt
        // failing, execute runs three times before the final exception. With retryTimes 0 or less,
        // nothing is sent.
        for (int i = 0; i < retryTimes; i++) {
            LogUtil.debug(ByteStringDecrypter.decryptToString(new byte[]{}, 75),
                    StringDecoder.decryptToString(new byte[]{}, 169) + i);
            try {
                // A result returns at once, including a null one, so later passes run only after a
                // RequestException.
                return execute();
            } catch (RequestException re) {
                LogUtil.error(StringDecoder.decryptToString(new byte[]{}, 32),
                        ByteStringDecrypter.decryptToString(new byte[]{}, 200));
            }
        }
        // Reached only when every attempt threw, so callers see code 40216 rather than the last
        // attempt's own exception.
        throw new RequestException(40216, StringDecoder.decryptToString(new byte[]{}, 111));
    }

    @Override
    public Object execute() throws RequestException {

        // The network check runs only when the manager holds a context; with a null context the
        // request goes ahead unchecked.
        if (null != AdManager.getInstance().getContext()
                && NetworkUtils.isNetworkUnavailable(AdManager.getInstance().getContext())) {
            throw new RequestException(40216, StringDecoder.decryptToString(new byte[]{}, 136));
        }

        HttpURLConnection conn = null;
        InputStream is = null;
        OutputStream out = null;
        OutputStream os = null;
        String url = request.getUrl();

        // A request that is not limited skips the allowance check. A limited one that is not
        // allowed fails with 402127 before any connection is opened, and the retry loop still
        // tries it again.
        if (request.isLimited() && !request.isAllowed()) {
            throw new RequestException(402127, ByteStringDecrypter.decryptToString(new byte[]{}, 20));
        }
        String requestMes = StringDecoder.decryptToString(new byte[]{}, 56) + url
                + StringDecoder.decryptToString(new byte[]{}, 172);
        LogUtil.debug(ByteStringDecrypter.decryptToString(new byte[]{}, 53), requestMes);
        final int method = request.getMethod();
        Uri.Builder builder = new Uri.Builder();
        // Only method 2 sends parameters, encoded as a query string; for other methods the builder
        // stays empty.
        if (method == 2) {
            Map<String, String> map = request.getParams();
            if (null == map) {
                // A null parameter map is treated as empty so the loop below can run without a
                // null check.
                map = new HashMap<String, String>();
            }
            Set<Map.Entry<String, String>> s = map.entrySet();
            for (Map.Entry<String, String> entry : s) {
                String key = entry.getKey();
                String value = entry.getValue();
                builder.appendQueryParameter(key, value);
            }
        }
        String query = builder.build().getEncodedQuery();

        String urlMsg = ByteStringDecrypter.decryptToString(new byte[]{}, 152) + url;
        LogUtil.debug(ByteStringDecrypter.decryptToString(new byte[]{}, 103), urlMsg);
        try {
            // Opening happens inside the try so that a malformed URL or a failed open ends up in
            // the handlers below.
            conn = openConnection(url);
            // Both timeouts are 10000 ms, so connect and each read wait at most ten seconds.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);

            if (method == 2) {
                conn.setDoOutput(true);
                // Fixed-length streaming makes the connection send this exact body length, so the
                // bytes written below must match it.
                conn.setFixedLengthStreamingMode(query.getBytes().length);
                conn.setRequestMethod(StringDecoder.decryptToString(new byte[]{}, 114));
                out = conn.getOutputStream();
                os = new BufferedOutputStream(out);
                // The body is written and both streams closed before any header or status is read,
                // because reading the response ends the request body.
                os.write(query.getBytes(request.getCharset()));
                os.flush();
                os.close();
                // closed streams are cleared so the error paths do not close them again
                os = null;
                out.close();
                out = null;
            } else if (method == 1) {
                // Methods other than 1 and 2 leave the connection's default request method in
                // place.
                conn.setRequestMethod(StringDecoder.decryptToString(new byte[]{}, 22));
            }
            // Reading the header fields makes the connection send the request and wait for the
            // response, so network failures can surface here.
            Map<String, String> respHeader = HttpUtils.flattenHeaders(conn.getHeaderFields());
            LogUtil.debug(StringDecoder.decryptToString(new byte[]{}, 16),
                    ByteStringDecrypter.decryptToString(new byte[]{}, 75) + conn.getResponseCode());
            // Any status other than 200, including other 2xx codes, skips parsing and falls
            // through to the failure after the try.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                is = conn.getInputStream();
                Object resp;
                try {
                    // The request parses the stream itself; deliver is called only for a non-null
                    // result, yet that null result is still returned.
                    resp = request.parse(new HttpResponse(is, respHeader));
                    if (resp != null) {
                        request.deliver(resp);
                    }
                } catch (RequestException e) {
                    throw e;
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception e) {
                        LogUtil.error(StringDecoder.decryptToString(new byte[]{}, 134),
                                ByteStringDecrypter.decryptToString(new byte[]{}, 59) + e);
                    }
                }
                // The connection is disconnected before returning, so nothing after this needs
                // cleanup on success.
                conn.disconnect();
                return resp;
            } else {
                LogUtil.debug(StringDecoder.decryptToString(new byte[]{}, 239),
                        StringDecoder.decryptToString(new byte[]{}, 249) + "false");
            }
        } catch (EOFException e) {
            // EOFException is a subclass of IOException, so its handler must come first or the
            // code would not compile; both end the same way.
            LogUtil.error(ByteStringDecrypter.decryptToString(new byte[]{}, 252),
                    StringDecoder.decryptToString(new byte[]{}, 238), e);
            if (os != null) {
                try {
                    os.close();
                } catch (Exception closeError) {
                    LogUtil.error(ByteStringDecrypter.decryptToString(new byte[]{}, 175),
                            ByteStringDecrypter.decryptToString(new byte[]{}, 64) + closeError);
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (Exception closeError) {
                    LogUtil.error(StringDecoder.decryptToString(new byte[]{}, 114),
                            StringDecoder.decryptToString(new byte[]{}, 22) + closeError);
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (Exception closeError) {
                    LogUtil.error(ByteStringDecrypter.decryptToString(new byte[]{}, 164),
                            StringDecoder.decryptToString(new byte[]{}, 59) + closeError);
                }
            }
        } catch (IOException e) {
            // None of the IOException handlers disconnect; that happens after the try, before the
            // final 40216 exception.
            LogUtil.error(ByteStringDecrypter.decryptToString(new byte[]{}, 7),
                    ByteStringDecrypter.decryptToString(new byte[]{}, 49), e);
            if (os != null) {
                try {
                    os.close();
                } catch (Exception closeError) {
                    LogUtil.error(ByteStringDecrypter.decryptToString(new byte[]{}, 85),
                            StringDecoder.decryptToString(new byte[]{}, 240) + closeError);
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (Exception closeError) {
                    LogUtil.error(StringDecoder.decryptToString(new byte[]{}, 241),
                            ByteStringDecrypter.decryptToString(new byte[]{}, 133) + closeError);
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (Exception closeError) {
                    LogUtil.error(ByteStringDecrypter.decryptToString(new byte[]{}, 235),
                            StringDecoder.decryptToString(new byte[]{}, 148) + closeError);
                }
            }
        } catch (Exception e) {
            LogUtil.error(StringDecoder.decryptToString(new byte[]{}, 171),
                    StringDecoder.decryptToString(new byte[]{}, 230), e);
            if (os != null) {
                try {
                    os.close();
                } catch (Exception closeError) {
                    LogUtil.error(StringDecoder.decryptToString(new byte[]{}, 95),
                            ByteStringDecrypter.decryptToString(new byte[]{}, 150) + closeError);
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (Exception closeError) {
                    LogUtil.error(StringDecoder.decryptToString(new byte[]{}, 231),
                            ByteStringDecrypter.decryptToString(new byte[]{}, 148) + closeError);
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (Exception closeError) {
                    LogUtil.error(StringDecoder.decryptToString(new byte[]{}, 59),
                            StringDecoder.decryptToString(new byte[]{}, 231) + closeError);
                }
            }
            // A RequestException raised inside the try, such as one from parse, keeps its own code
            // instead of being turned into 40216.
            if (e instanceof RequestException) {
                if (conn != null)
                    conn.disconnect();
                throw (RequestException) e;
            }
        } catch (Throwable t) {
            // Every Exception is caught above, so only Errors reach this branch; they are rethrown
            // after cleanup rather than wrapped.
            if (os != null) {
                try {
                    os.close();
                } catch (Exception closeError) {
                    LogUtil.error(StringDecoder.decryptToString(new byte[]{}, 99),
                            StringDecoder.decryptToString(new byte[]{}, 1) + closeError);
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (Exception closeError) {
                    LogUtil.error(ByteStringDecrypter.decryptToString(new byte[]{}, 0),
                            StringDecoder.decryptToString(new byte[]{}, 84) + closeError);
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (Exception closeError) {
                    LogUtil.error(ByteStringDecrypter.decryptToString(new byte[]{}, 41),
                            ByteStringDecrypter.decryptToString(new byte[]{}, 49) + closeError);
                }
            }
            if (conn != null)
                conn.disconnect();
            throw t;
        }
        // Reached after a non-200 status or a caught exception other than RequestException; both
        // end as code 40216.
        if (conn != null)
            conn.disconnect();
        throw new RequestException(40216, ByteStringDecrypter.decryptToString(new byte[]{}, 190));
    }

    /**
     * The cast assumes an HTTP or HTTPS URL; any other scheme fails the cast, and the generic
     * handler in execute turns that into 40216. HTTPS connections are passed to
     * HttpUtils.useDefaultSslFactory before use, while plain HTTP ones are not.
     */
    private HttpURLConnection openConnection(String url) throws IOException {
        URL url2 = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) url2.openConnection();
        if (conn instanceof HttpsURLConnection) {
            HttpUtils.useDefaultSslFactory((HttpsURLConnection) conn);
        }
        return conn;
    }
}
