package app.bind;

import app.service.ObjectService;

/**
 * Stand-in for the ad SDK's per-object play logger (its logging is native): a reward ad registers
 * with it before its video opens.
 */
public class LoggerBinder extends ObjectService {

    public void attach() {
    }
}
