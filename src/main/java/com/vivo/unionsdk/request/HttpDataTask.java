/*
 * Performs one HTTP request as a SafetyTask and reports the outcome to a DataListener. doTask
 * checks NetworkAccessPolicy, opens the connection, may add a signature pair to params, then
 * writes params as a form-encoded or JSON body. A 200 response with a parser is read as a
 * JSONObject and passed to the parser. Listeners see code 1 on parse failure, code 2 on a non-200
 * or parser-less response, code 0 on any exception, and null when closing the stream fails.
 */
package com.vivo.unionsdk.request;

import android.text.TextUtils;

import com.vivo.unionsdk.core.NetworkAccessPolicy;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import crypto.AgreementHolder;
import crypto.KeyedDecryptor;

import org.json.JSONObject;

public class HttpDataTask extends SafetyTask {
    /**
     * Used both for URL-encoding the form body and for decoding the response.
     */
    private static final Charset CHARSET = StandardCharsets.UTF_8;
    /**
     * The signature pair is put into this map, so the caller's map also gains that entry.
     */
    private HashMap<String, String> params;
    private String url;
    private DataListener listener;
    private DataParser parser;
    private boolean json = false;
    /**
     * A value of 1 selects one runtime-decoded method name; any other value selects the other.
     */
    private int requestMethod;

    public HttpDataTask(HashMap<String, String> params, int requestMethod, String url, DataListener listener,
                        DataParser parser) {
        super();
        this.params = params;
        this.url = url;
        this.listener = listener;
        this.parser = parser;
        this.requestMethod = requestMethod;
    }

    /**
     * Produces key=value& for each entry, keeping a trailing '&'; for example {a:"x y", b:null}
     * gives "a=x+y&b=&". Entry order follows HashMap iteration, and an empty map gives "".
     */
    private String encodeParams(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                sb.append(URLEncoder.encode(entry.getKey(), CHARSET.name()));
                sb.append('=');
                String value = entry.getValue();
                sb.append(value == null ? "" : URLEncoder.encode(value, CHARSET.name()));
                sb.append('&');
            }
            return sb.toString();
        } catch (UnsupportedEncodingException unused) {
            return "";
        }
    }

    @Override
    public void doTask() {
        // A disallowed request returns without calling the listener at all.
        if (!NetworkAccessPolicy.getInstance().isAllowed()) {
            return;
        }
        InputStream stream = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (requestMethod == 1) {
                connection.setRequestMethod(KeyedDecryptor.decrypt(new byte[]{}, 135));
            } else {
                connection.setRequestMethod(KeyedDecryptor.decrypt(new byte[]{}, 85));
            }
            // Five-second limit on establishing the connection.
            connection.setConnectTimeout(5000);
            connection.setDoInput(true);
            connection.setInstanceFollowRedirects(true);
            if (json) {
                connection.setRequestProperty(KeyedDecryptor.decrypt(new byte[]{}, 158),
                        KeyedDecryptor.decrypt(new byte[]{}, 1));
            }
            // A body is written only when params is non-null.
            if (params != null) {
                String[] signParam = UrlHelpers.getSignParamForPostRequest(params);
                String signKey;
                String signValue;
                // The signature is applied only when at least two values come back and both are
                // non-empty; otherwise params go out unsigned.
                if (signParam.length > 1) {
                    signKey = signParam[0];
                    signValue = signParam[1];
                } else {
                    signValue = null;
                    signKey = null;
                }
                if (!TextUtils.isEmpty(signKey) && !TextUtils.isEmpty(signValue)) {
                    // Overwrites any existing entry with the same key.
                    params.put(signKey, signValue);
                }
                PrintWriter writer = new PrintWriter(connection.getOutputStream());
                if (json) {
                    writer.write(new JSONObject(params).toString());
                } else {
                    writer.write(encodeParams(params));
                }
                writer.flush();
                writer.close();
            }
            // readLine strips line endings, so a runtime-decoded separator is appended after every
            // line before the JSON parse.
            if (connection.getResponseCode() == 200 && parser != null) {
                stream = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream, CHARSET));
                StringBuilder builder = new StringBuilder();
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    builder.append(line);
                    builder.append(KeyedDecryptor.decrypt(new byte[]{}, 128));
                }
                try {
                    // Bad JSON, a parser failure, or an exception thrown inside
                    // onDataLoadSucceeded all reach the catch below and are reported as code 1.
                    ResponseData entity = parser.parseData(new JSONObject(builder.toString()));
                    if (listener != null) {
                        listener.onDataLoadSucceeded(entity);
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onDataLoadFailed(new DataLoadError(1));
                    }
                    LOG.e(KeyedDecryptor.decrypt(new byte[]{}, 187),
                            KeyedDecryptor.decrypt(new byte[]{}, 163), e);
                }
            } else if (listener instanceof StreamDataListener) {
                // Stream listeners receive the raw response body themselves
                stream = connection.getInputStream();
                // Reached for a non-200 response or a missing parser; the stream is closed once
                // doTask finishes, so the listener must consume it inside onStreamLoaded.
                if (stream == null) {
                    listener.onDataLoadFailed(new DataLoadError(2));
                } else {
                    ((StreamDataListener) listener).onStreamLoaded(stream);
                }
            } else if (listener != null) {
                // Any other non-200 response, or a missing parser, is reported as code 2.
                listener.onDataLoadFailed(new DataLoadError(2));
            }
        } catch (Exception e) {
            // Any exception from opening, writing or reading is reported as code 0, after which
            // the stream and connection are released and the method returns.
            try {
                if (listener != null) {
                    listener.onDataLoadFailed(new DataLoadError(0));
                }
                LOG.e(KeyedDecryptor.decrypt(new byte[]{}, 147),
                        KeyedDecryptor.decrypt(new byte[]{}, 98), e);
            } catch (Throwable t) {
                // If reporting the error itself throws, the same cleanup runs before the throwable
                // is rethrown.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException closeError) {
                        LOG.e(AgreementHolder.decrypt(new byte[]{}, 2),
                                AgreementHolder.decrypt(new byte[]{}, 209), closeError);
                        if (listener != null) {
                            // Close failures are reported with a null error, possibly after
                            // success was already reported, so listeners must accept null.
                            listener.onDataLoadFailed(null);
                        }
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
                throw t;
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException closeError) {
                    LOG.e(AgreementHolder.decrypt(new byte[]{}, 68),
                            KeyedDecryptor.decrypt(new byte[]{}, 174), closeError);
                    if (listener != null) {
                        listener.onDataLoadFailed(null);
                    }
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
            return;
        } catch (Throwable t) {
            // Errors that are not Exceptions get the same cleanup and are then rethrown.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException closeError) {
                    LOG.e(AgreementHolder.decrypt(new byte[]{}, 2),
                            AgreementHolder.decrypt(new byte[]{}, 209), closeError);
                    if (listener != null) {
                        listener.onDataLoadFailed(null);
                    }
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
            throw t;
        }
        // Normal completion path: closes any stream that was opened, then disconnects.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException closeError) {
                LOG.e(AgreementHolder.decrypt(new byte[]{}, 127),
                        KeyedDecryptor.decrypt(new byte[]{}, 57), closeError);
                if (listener != null) {
                    listener.onDataLoadFailed(null);
                }
            }
        }
        // The connection is non-null here because the try block completed without throwing.
        connection.disconnect();
    }
}
