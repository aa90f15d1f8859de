package request;

import ad.tracking.AdInfo;
import host.AdContext;

/**
 * Holds a shown ad: its info (the default of every text request) and the app it belongs to.
 */
public interface AdHost {
    AdInfo getAdInfo();

    AdContext getAdContext();
}
