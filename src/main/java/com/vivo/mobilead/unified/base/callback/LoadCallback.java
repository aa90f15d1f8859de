package com.vivo.mobilead.unified.base.callback;

import java.io.File;

/** Told when a resource of an ad has been fetched into the cache: its file, or null when that failed. */
public interface LoadCallback {
    void onLoaded(String url, File file);
}
