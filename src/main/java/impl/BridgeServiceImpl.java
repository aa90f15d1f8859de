package impl;

import api.BridgeService;

/** The implementation of {@link BridgeService} that com.telvirix.registry.BridgeRegistry registers. */
public class BridgeServiceImpl implements BridgeService {
}
