/*
 * Listener taking two string-keyed event reports, plus a loaded AdBase through onResult.
 */
package com.GARVODOR.ads;

import com.renbezo.core.nativead.AdBase;

/**
 * Event listener interface
 */
public interface AdEventListener {
    void onEvent(String type, String eventId);

    void onResult(AdBase result);
}
