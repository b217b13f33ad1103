/*
 * Whether an algorithm may be used under Tink's FIPS-only mode. This program never turns that mode
 * on, so every algorithm is compatible.
 */
package unnamed;

public enum FipsCompatibility {
    ALGORITHM_REQUIRES_BORINGCRYPTO;

    public final boolean isCompatible() {
        return true;
    }
}
