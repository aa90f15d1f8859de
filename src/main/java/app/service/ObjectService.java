package app.service;

import java.util.ArrayList;
import java.util.List;

/**
 * A service that the SDK keeps for one ad object (see {@link ServiceRegistry}); the ads shown for
 * the object register with it.
 */
public class ObjectService {
    public final List<Object> registered = new ArrayList<>();

    public synchronized void register(Object listener) {
        registered.add(listener);
    }
}
