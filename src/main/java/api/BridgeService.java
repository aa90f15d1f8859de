package api;

/** The bridge service that com.telvirix.registry.BridgeRegistry registers. */
public interface BridgeService {
}
