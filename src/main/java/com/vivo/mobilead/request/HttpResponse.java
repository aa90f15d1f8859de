package com.vivo.mobilead.request;

import java.io.InputStream;
import java.util.Map;

/** A response's body stream (read as {@code content} or {@code stream}) and its first header values. */
public class HttpResponse {
    public final InputStream content;
    public final InputStream stream;
    public final Map<String, String> headers;

    public HttpResponse(InputStream content, Map<String, String> headers) {
        this.content = content;
        this.stream = content;
        this.headers = headers;
    }
}
