package app.api;

import app.service.ObjectService;

/**
 * Stand-in for the ad SDK's per-object data collector (its loading is native): a reward ad
 * registers with it before its video opens.
 */
public class DataListener extends ObjectService {

    public void loadData() {
    }
}
