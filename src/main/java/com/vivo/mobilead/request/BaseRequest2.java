package com.vivo.mobilead.request;

import java.util.Map;

/**
 * What the sender reads from a request. A request keeps its method as its type, its parameters as
 * its headers map, "needs encrypting" as paused and "encrypted" as cancelled: the sender's names
 * read those.
 */
public class BaseRequest2 {

    public int getType() {
        return 0;
    }

    public Map<String, String> getHeaders() {
        return null;
    }

    public boolean isPaused() {
        return false;
    }

    public boolean isCancelled() {
        return false;
    }

    public int getMethod() {
        return getType();
    }

    public Map<String, String> getParams() {
        return getHeaders();
    }

    /** Whether the request's parameters must be encrypted before it is sent. */
    public boolean isLimited() {
        return isPaused();
    }

    /** Whether the encryption the request needs has succeeded. */
    public boolean isAllowed() {
        return isCancelled();
    }

    public String getCharset() {
        return "UTF-8";
    }
}
