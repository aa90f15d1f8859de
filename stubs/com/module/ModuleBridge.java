package com.module;

/**
 * Stand-in for the ModuleBridge of a native library: only the callback type AdManager's natives take.
 */
public final class ModuleBridge {

    public interface Callback {
    }
}
