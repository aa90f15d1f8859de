/*
 * Opens one connection to the URL, streams the response body into the AdManager cache that the
 * type selects and disconnects; only then does it ask the manager for the stored file to hand to
 * the callback.
 */
package com.vivo.mobilead.util;

import com.vivo.mobilead.cache3.AdManager;
import com.vivo.mobilead.unified.base.callback.LoadCallback;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches an ad's resource into the cache: type 1, 2 or 3 is the cache of that number, 4 the
 * unzipped-folder cache. The callback hears the cached file (null when the fetch failed).
 */
public class LoadTask implements Runnable {
    private final String url;
    private final int type;
    private final LoadCallback callback;

    public LoadTask(String url, int type, LoadCallback callback) {
        this.url = url;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void run() {
        AdManager manager = AdManager.getInstance();
        boolean stored = false;
        HttpURLConnection connection = null;
        try {
            // Anything thrown from here on, such as a malformed URL, a connection or HTTP error,
            // or a failing cache write, is logged and leaves stored false.
            connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                if (type == 2) {
                    stored = manager.putToSession2(url, in);
                } else if (type == 3) {
                    stored = manager.putToSession3(url, in);
                } else if (type == 4) {
                    stored = manager.putToPathCache(url, in);
                } else {
                    stored = manager.putToSession1(url, in);
                }
            }
        } catch (Exception e) {
            LogUtil.warn(AdManager.getTag(), e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Runs after disconnect, and getFile is asked only when the put reported success.
        if (callback != null) {
            callback.onLoaded(url, stored ? manager.getFile(url, type) : null);
        }
    }
}
