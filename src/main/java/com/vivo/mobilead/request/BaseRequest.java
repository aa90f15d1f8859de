/*
 * Holds what every request shares: a type code, a target URL and an optional RequestConfig that
 * receives parsed results through deliver(). Subclasses supply parsing and headers; the paused and
 * cancelled flags are volatile so a change made on one thread is seen by another thread that
 * checks them.
 */
package com.vivo.mobilead.request;

import java.util.Map;

import crypto.KeyedDecryptor;

public abstract class BaseRequest<T> extends BaseRequest2 {

    private volatile boolean paused = false;

    private volatile boolean cancelled = false;

    private final int type;

    private final String url;

    protected RequestConfig listener;

    public BaseRequest(int type, String url, RequestConfig listener) {
        this.type = type;
        this.url  = url;
        this.listener = listener;
    }

    /**
     * Does nothing when no RequestConfig was given.
     */
    public void deliver(T response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    public int getType() {
        return type;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public abstract T parse(HttpResponse response) throws RequestException;

    public abstract Map<String, String> getHeaders();

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public String getTag() {
        return KeyedDecryptor.decode(new byte[]{}, 232);
    }

    public String getUrl() {
        return url;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isPaused() {
        return paused;
    }
}
