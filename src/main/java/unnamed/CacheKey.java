/*
 * The key of the platform info in the shared cache; every key is the same key.
 */
package unnamed;

public final class CacheKey {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof CacheKey;
    }

    @Override
    public final int hashCode() {
        return CacheKey.class.hashCode();
    }
}
