package app.future.spi;

import app.service.ObjectService;

/**
 * Stand-in for the ad SDK's per-object result tracker (its result is native): a reward ad
 * registers with it before its video opens; no result is pending here.
 */
public class FutureSource extends ObjectService {

    public Object getFuture() {
        return null;
    }
}
