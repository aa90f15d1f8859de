package com.vivo.mobilead.unified.base.view.bridge;

/** What an interactive ad page may call: start the app's download, ask whether it is in view, report an event. */
public interface AdJsInterface {
    void downloadApp();

    Boolean isViewable();

    void reportAdEvent(String id, String errorMsg);
}
