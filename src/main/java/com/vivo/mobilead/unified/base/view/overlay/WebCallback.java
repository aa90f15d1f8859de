package com.vivo.mobilead.unified.base.view.overlay;

import com.vivo.mobilead.model.AdTypes;

/**
 * Events of an ad's web content: the end card tells its reward view that it loaded, failed, was
 * clicked or closed; the smart page tells its container of refreshes, download clicks and page loads.
 * Each listener takes the events it cares for.
 */
public interface WebCallback {
    default void onLoaded() {
    }

    default void onError(String message) {
    }

    default void onClick(int code, boolean clicked, AdTypes.ClickArea clickArea) {
    }

    default void onClose() {
    }

    default void onRefresh() {
    }

    default void onDownloadClick(int code, boolean clicked, AdTypes.ClickArea clickArea) {
    }

    default void onPageFinished(String url) {
    }

    default void onError() {
    }
}
