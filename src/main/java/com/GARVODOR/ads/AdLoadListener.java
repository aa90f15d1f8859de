package com.GARVODOR.ads;

/**
 * Success receives the session and its info, failure only the session, and load end nothing.
 */
public interface AdLoadListener {
    void onSuccess(AdSession session, AdInfo info);

    void onFailure(AdSession session);

    void onLoadEnd();
}
