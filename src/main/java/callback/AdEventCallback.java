package callback;

import event.AdEvent;

/**
 * Receives the events of one ad.
 */
public interface AdEventCallback {
    void onEvent(AdEvent event);
}
