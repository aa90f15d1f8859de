package app.service;

import java.util.HashMap;
import java.util.Map;

/**
 * The services kept per ad object: one instance of each service class per object id, made on
 * first use with the class's no-arg constructor.
 */
public final class ServiceRegistry {
    private static final Map<String, Object> services = new HashMap<>();

    public static synchronized <T> T get(String objectId, Class<T> type) {
        String key = objectId + '/' + type.getName();
        Object service = services.get(key);
        if (service == null) {
            try {
                service = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(type.getName(), e);
            }
            services.put(key, service);
        }
        return type.cast(service);
    }
}
