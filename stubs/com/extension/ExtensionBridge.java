package com.extension;

/**
 * Stand-in for the ExtensionBridge of a native library: only the callback type AdManager's natives take.
 */
public final class ExtensionBridge {

    public interface Callback {
    }
}
