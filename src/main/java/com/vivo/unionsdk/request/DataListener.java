package com.vivo.unionsdk.request;

/** Hears how a request ended: its parsed answer, or the error. */
public interface DataListener {
    void onDataLoadSucceeded(ResponseData data);

    void onDataLoadFailed(DataLoadError error);
}
