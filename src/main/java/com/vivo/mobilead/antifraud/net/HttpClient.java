package com.vivo.mobilead.antifraud.net;

import com.vivo.mobilead.antifraud.codec.IoUtils;
import com.vivo.mobilead.request.HttpUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** Posts a body to the configured address and hands the answer to a callback, which may send it again. */
public class HttpClient {
    private HttpConfig config;

    public HttpClient withConfig(HttpConfig config) {
        this.config = config;
        return this;
    }

    /** Sends the body; {@code json} marks a JSON body, {@code headers} may be null. */
    public void send(byte[] payload, boolean json, Map<String, String> headers, Callback<?> callback) {
        Request request = new Request(this, json, headers);
        request.payload = payload;
        request.url = config.url;
        request.maxAttempts = callback.retry ? callback.maxAttempts : 1;
        callback.request = request;
        execute(request, callback);
    }

    void execute(Request request, Callback<?> callback) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", request.json ? "application/json" : "application/octet-stream");
            String credentials = config.appId + ":" + config.appSecret;
            connection.setRequestProperty("Authorization", "Basic " + IoUtils.encodeToString(credentials.getBytes()));
            if (request.headers != null) {
                for (Map.Entry<String, String> header : request.headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            OutputStream out = connection.getOutputStream();
            out.write(request.payload);
            out.close();
            int status = connection.getResponseCode();
            request.serverDown = status >= 500;
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String body = "";
            if (in != null) {
                body = new String(HttpUtils.readAllBytes(in));
                IoUtils.closeQuietly(in);
            }
            callback.onResponse(body);
        } catch (Exception e) {
            callback.onFailure(e.toString(), 0);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** One request as sent; the callback may change its body before it is sent again. */
    public static final class Request {
        private final HttpClient client;
        private final boolean json;
        private final Map<String, String> headers;
        public boolean serverDown;
        public int attempt;
        public int maxAttempts;
        public byte[] payload;
        public String url;

        Request(HttpClient client, boolean json, Map<String, String> headers) {
            this.client = client;
            this.json = json;
            this.headers = headers;
        }
    }

    public abstract static class Callback<T> {
        private final boolean retry;
        private final int maxAttempts;
        protected Request request;

        /** @param maxAttempts how often a request is sent in all while it fails, when {@code retry} is set */
        public Callback(boolean retry, int maxAttempts) {
            this.retry = retry;
            this.maxAttempts = maxAttempts;
        }

        public abstract void onResponse(String body);

        /** Sends the request again while attempts are left; true once it has failed for good. */
        public boolean onFailure(String message, int code) {
            if (request.attempt + 1 < request.maxAttempts) {
                request.attempt++;
                request.client.execute(request, this);
                return false;
            }
            return true;
        }
    }
}
