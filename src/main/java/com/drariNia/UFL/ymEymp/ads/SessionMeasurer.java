/*
 * Contract for anything that turns an AdSession into an int.
 */
package com.drariNia.UFL.ymEymp.ads;

import com.GARVODOR.ads.AdSession;

public interface SessionMeasurer {
    int measure(AdSession session);
}
