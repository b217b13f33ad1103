/*
 * Pairs the WebView plugin's native objects with the identifiers the Dart side knows them by. A
 * native object can be called back only while it is registered here.
 */
package unnamed;

import java.util.IdentityHashMap;

public final class InstanceManager {
    private final IdentityHashMap<Object, Long> identifiers = new IdentityHashMap<>();
    private long nextIdentifier;

    public synchronized long addInstance(Object instance) {
        Long existing = identifiers.get(instance);
        if (existing != null) {
            return existing;
        }
        long identifier = nextIdentifier++;
        identifiers.put(instance, identifier);
        return identifier;
    }

    public synchronized boolean containsInstance(Object instance) {
        return identifiers.containsKey(instance);
    }
}
