package com.vivo.mobilead.request;

/** Hears a request's parsed response. */
public interface RequestConfig<T> {
    void onResponse(T response);
}
