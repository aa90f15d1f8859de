package com.telvirix;

/**
 * The native bridge's callback types, which AdManager's natives take, and the clock that ad
 * sessions stamp their request time with.
 */
public final class NativeBridge {

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public interface Observer {
    }

    public interface Handler {
    }

    public interface Listener {
    }

    public interface Callback {
    }
}
