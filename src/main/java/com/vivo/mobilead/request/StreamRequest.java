/*
 * Handles an HTTP response for a URL: it records a content length and hands the response stream to
 * cache3.AdManager under the URL given at construction. parse runs under a lock shared by every
 * instance, so responses are handled one at a time.
 */
package com.vivo.mobilead.request;

import android.text.TextUtils;

import com.vivo.mobilead.cache3.AdManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import crypto.AgreementHolder;

/**
 * 获取数据流并缓存
 */
public class StreamRequest extends BaseRequest<StreamRequest.ResponseInfo> {

    /**
     * Static, so it serializes parse across all instances.
     */
    private static byte[] lock = new byte[0];

    private String url2;

    public StreamRequest(String url, RequestConfig config) {
        super(1, url, config);
        this.url2 = url;
    }

    @Override
    public ResponseInfo parse(HttpResponse response) {
        synchronized (lock) {
            ResponseInfo info = new ResponseInfo();
            try {
                if (response != null && response.stream != null) {
                    // available() gives only the bytes readable without blocking, so it can be 0
                    // even when more data follows.
                    info.contentLength = response.stream.available();
                }
            } catch (IOException e) {
            }
            try {
                // Only when available() gave 0 is the header value used; a value that fails to
                // parse is ignored and the length stays 0.
                if (info.contentLength == 0 && response != null && response.headers != null && response.headers.containsKey(AgreementHolder.decrypt(new byte[]{}, 80))) {
                    String contentLength = response.headers.get(AgreementHolder.decrypt(new byte[]{}, 80));
                    if (!TextUtils.isEmpty(contentLength)) {
                        info.contentLength = Long.parseLong(contentLength);
                    }
                }
            } catch (Exception e) {
            }
            if (response != null && response.stream != null) {
                // The stream is handed over unread.
                AdManager.getInstance().putToSession1(url2, response.stream);
            }
            return info;
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        // Returns null rather than a map.
        return null;
    }

    public static class ResponseInfo {
        public long contentLength;
    }

}
