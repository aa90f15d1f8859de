package com.telvirix;

/**
 * The native bridge's callback types, which AdManager's natives take.
 */
public final class NativeBridge {

    public interface Observer {
    }

    public interface Handler {
    }

    public interface Listener {
    }

    public interface Callback {
    }
}
