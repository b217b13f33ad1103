/*
 * Wraps an int sport code, compared and hashed by that value alone. LABELS maps some of these
 * codes to text names.
 */
package unnamed;

import java.util.Map;

public final class RingSportType {
    public static final Map LABELS;
    public final int wireValue;

    static {
        // Nine entries: codes 7 to 14 and 43. Map.get returns null for any other code.
        LABELS = MapBuilder2.mapOf(new KeyValue(Integer.valueOf(7), "running"), new KeyValue(Integer.valueOf(8), "indoorRunning"), new KeyValue(Integer.valueOf(9), "outdoorRunning"), new KeyValue(Integer.valueOf(10), "cycling"), new KeyValue(Integer.valueOf(11), "swimming"), new KeyValue(Integer.valueOf(12), "walking"), new KeyValue(Integer.valueOf(13), "climbing"), new KeyValue(Integer.valueOf(14), ""), new KeyValue(Integer.valueOf(43), "tennis"));
        // Each find result is null-checked only through getClass(). Class initialization therefore
        // fails with NullPointerException if the catalog lacks any of codes 7, 8, 9, 10, 12 or 13.
        SportTypeCatalog.find(7).getClass();
        SportTypeCatalog.find(8).getClass();
        SportTypeCatalog.find(9).getClass();
        SportTypeCatalog.find(10).getClass();
        SportTypeCatalog.find(12).getClass();
        SportTypeCatalog.find(13).getClass();
    }

    public RingSportType(int i) {
        this.wireValue = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof RingSportType) {
            // Two instances with the same wireValue are equal. Integer.hashCode returns the value
            // itself, so hashes agree with equals.
            return this.wireValue == ((RingSportType) obj).wireValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.wireValue);
    }

    @Override
    public final String toString() {
        return EncoderBuilder.wrapInt("RingSportType(wireValue=", ")", this.wireValue);
    }
}
