package com.net;

/**
 * Stand-in for the HttpConnector of a native library: only the callback type AdManager's natives take.
 */
public final class HttpConnector {

    public interface Callback {
    }
}
