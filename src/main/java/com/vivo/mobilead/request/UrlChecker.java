/*
 * Checks whether a URL answers with a success or redirect status, returning false whenever the
 * check is skipped or the request fails. check() opens the connection through openConnection(),
 * sends one request with fixed timeouts and the configured user agent, and disconnects through
 * release() on every path once a connection has been attempted.
 */
package com.vivo.mobilead.request;

import com.vivo.mobilead.manager.AdManager;
import com.vivo.mobilead.util.AdConfigHelper;
import com.vivo.mobilead.util.IoUtils;
import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.NetworkUtils;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import crypto.AgreementHolder;
import crypto.KeyedDecryptor;

public class UrlChecker extends BaseRequest2 {

    public boolean check(String url) {
        // In SDK mix-browser mode no request is made and the URL counts as unreachable; without a
        // context the check proceeds.
        if (AdManager.getInstance().getContext() != null) {
            boolean isSdkMixBrowser = NetworkUtils.isSdkMixBrowser(AdManager.getInstance().getContext());
            if (isSdkMixBrowser) {
                return false;
            }
        }
        HttpURLConnection connection = null;
        // true once the connection is released outside the finally block
        boolean released = false;
        boolean reachable;

        try {
            // A malformed string throws MalformedURLException, an IOException, before any
            // connection exists, so release receives null and skips disconnect.
            URL realUrl = new URL(url);

            connection = openConnection(realUrl);
            // Connect and read each time out after 10 seconds, which surfaces as an IOException
            // and so a false result.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(false);
            connection.setUseCaches(false);
            connection.setRequestMethod(KeyedDecryptor.decode(new byte[]{}, 40));
            String cUa = AdConfigHelper.getInstance().getUserAgent();
            connection.setRequestProperty(KeyedDecryptor.decode(new byte[]{}, 192), cUa);

            int responseCode = connection.getResponseCode();

            LogUtil.debug(KeyedDecryptor.decode(new byte[]{}, 207), AgreementHolder.decode(new byte[]{}, 179) + responseCode);

            // Any status from 200 to 399 counts as reachable, so a 302 redirect gives true and a
            // 404 gives false.
            reachable = responseCode >= 200 && responseCode <= 399;
            // Setting the flag here makes finally skip release, since the success path disconnects
            // after the try block.
            released = true;

        } catch (EOFException e) {
            LogUtil.error(AgreementHolder.decode(new byte[]{}, 30), AgreementHolder.decode(new byte[]{}, 112), e);
            released = true;
            try {
                release(connection);
            } catch (Exception ex) {
                LogUtil.error(AgreementHolder.decode(new byte[]{}, 133), AgreementHolder.decode(new byte[]{}, 244) + ex);
            }
            return false;
        } catch (IOException e) {
            LogUtil.error(KeyedDecryptor.decode(new byte[]{}, 238), KeyedDecryptor.decode(new byte[]{}, 24), e);
            released = true;
            try {
                release(connection);
            } catch (Exception ex) {
                LogUtil.error(AgreementHolder.decode(new byte[]{}, 222), KeyedDecryptor.decode(new byte[]{}, 122) + ex);
            }
            return false;
        } catch (Exception e) {
            LogUtil.error(KeyedDecryptor.decode(new byte[]{}, 96), KeyedDecryptor.decode(new byte[]{}, 117), e);
            released = true;
            try {
                release(connection);
            } catch (Exception ex) {
                LogUtil.error(AgreementHolder.decode(new byte[]{}, 152), AgreementHolder.decode(new byte[]{}, 220) + ex);
            }
            return false;
        } finally {
            // The flag is still unset here only when a Throwable that is not an Exception escapes
            // the try, as every Exception is caught above.
            if (!released) {
                try {
                    release(connection);
                } catch (Exception ex) {
                    LogUtil.error(KeyedDecryptor.decode(new byte[]{}, 52), KeyedDecryptor.decode(new byte[]{}, 0) + ex);
                }
            }
        }

        try {
            release(connection);
        } catch (Exception ex) {
            LogUtil.error(AgreementHolder.decode(new byte[]{}, 254), AgreementHolder.decode(new byte[]{}, 43) + ex);
        }
        return reachable;
    }

    /**
     * Disconnects only a non-null connection; null arises when the URL or connection could not be
     * created.
     */
    private void release(HttpURLConnection connection) {
        IoUtils.closeQuietly(new Closeable[]{null});
        IoUtils.closeQuietly(new Closeable[]{null});
        if (connection != null) {
            connection.disconnect();
        }
    }

    /**
     * Plain HTTP connections are returned as opened; HTTPS ones first get the default SSL socket
     * factory through HttpUtils.
     */
    private HttpURLConnection openConnection(URL url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        if (conn instanceof HttpsURLConnection) {
            HttpUtils.useDefaultSslFactory((HttpsURLConnection) conn);
        }

        return conn;
    }
}
