package com.qq.e.comm.plugin.splash;

/**
 * The methods of this class throw.
 */
public class SplashDispatcher {

    public void start() {
        throw null;
    }

    public void load(DeviceStatus request, LoadCallback callback) {
        throw null;
    }

    public void stop() {
        throw null;
    }

    /**
     * Declares no methods. Only its type is passed to load.
     */
    public interface LoadCallback {
    }
}
