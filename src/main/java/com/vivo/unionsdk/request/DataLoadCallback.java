package com.vivo.unionsdk.request;

import java.io.InputStream;

/** A stream listener for downloads: the body comes to {@link #onDataLoaded(InputStream)}. */
public abstract class DataLoadCallback implements StreamDataListener {
    public abstract void onDataLoaded(InputStream input);

    @Override
    public void onStreamLoaded(InputStream stream) {
        onDataLoaded(stream);
    }

    @Override
    public void onDataLoadSucceeded(ResponseData data) {
    }
}
