/*
 * The primitive that computes HMAC tags. FIPS tells whether the algorithm may be used under the
 * current FIPS setting; without a FIPS-only build it always may.
 */
package unnamed;

public final class HmacPrimitive {
    public static final Compatibility FIPS = Compatibility.ALGORITHM_NOT_FIPS;

    public enum Compatibility {
        ALGORITHM_NOT_FIPS;

        public boolean isCompatible() {
            return true;
        }
    }
}
