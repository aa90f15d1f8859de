/*
 * Two-method listener told when an ad view becomes hidden or shown.
 */
package com.GARVODOR.ads;

public interface AdLifecycleListener {
    void onHidden();
    void onShown();
}
