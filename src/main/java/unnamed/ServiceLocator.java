/*
 * Looks up the device quirks and services registered for this device by class; a class that was
 * never registered gives null. loader is the config loader the quirks were read with.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ServiceLocator {
    public static volatile ConfigLoader loader;
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    private final ConcurrentHashMap<Class, Object> services = new ConcurrentHashMap<>();

    public static ServiceLocator instance() {
        return INSTANCE;
    }

    public void register(Object service) {
        services.put(service.getClass(), service);
    }

    public Object get(Class type) {
        return services.get(type);
    }

    public Object find(Class type) {
        return get(type);
    }
}
