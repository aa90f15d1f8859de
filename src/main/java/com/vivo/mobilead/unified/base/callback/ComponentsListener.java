package com.vivo.mobilead.unified.base.callback;

/** The app's listener for the light components (small interactive parts) of an ad page. */
public interface ComponentsListener {
}
