package com.qq.e.comm.plugin.splash;

/**
 * Runs splash loads through one SplashLoader while started; stop drops the bound request.
 */
public class SplashDispatcher {
    public final SplashLoader loader = new SplashLoader();
    public volatile boolean started;

    public void start() {
        started = true;
    }

    public void load(DeviceStatus request, LoadCallback callback) {
        request.callback = callback;
        loader.bindRequest(request, () -> started);
        loader.loadAsync();
    }

    public void stop() {
        started = false;
        loader.reset();
    }

    /**
     * Declares no methods. Only its type is passed to load.
     */
    public interface LoadCallback {
    }
}
