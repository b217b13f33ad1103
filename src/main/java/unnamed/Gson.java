/*
 * The JSON converter: asks its factories in order for a type's adapter and keeps the first one
 * found for each type.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class Gson {
    public final List<TypeAdapterFactory2> factories;
    private final ConcurrentHashMap<TypeToken<?>, TypeAdapter<?>> cache = new ConcurrentHashMap<>();

    public Gson(List<TypeAdapterFactory2> factories) {
        this.factories = factories;
    }

    public <T> TypeAdapter<T> getAdapter(TypeToken<T> type) {
        TypeAdapter<?> cached = cache.get(type);
        if (cached != null) {
            return (TypeAdapter<T>) cached;
        }
        for (TypeAdapterFactory2 factory : factories) {
            TypeAdapter<T> adapter = factory.create(this, type);
            if (adapter != null) {
                cache.put(type, adapter);
                return adapter;
            }
        }
        throw new IllegalArgumentException("GSON cannot handle " + type.type);
    }
}
