/*
 * Wraps a string value, with equality, hashing and printing all based on that value alone.
 */
package unnamed;

public final class CameraBackendId {
    public final String value;

    public CameraBackendId(String value) {
        this.value = value;
    }

    /**
     * Example: the value "0" gives "CameraBackendId(value=0)".
     */
    public static String formatValue(String value) {
        return "CameraBackendId(value=" + value + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof CameraBackendId) {
            String otherValue = ((CameraBackendId)other).value;
            if (ObjectsUtil.areEqual(this.value, otherValue)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this calls value.hashCode() directly, so value must be non-null whenever
        // the id is hashed.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return formatValue(this.value);
    }
}
