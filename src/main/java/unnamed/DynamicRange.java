/*
 * A camera output's dynamic range profile, one of DynamicRangeProfiles' constants (1 is
 * standard).
 */
package unnamed;

public final class DynamicRange implements StreamDynamicRange {
    public final long value;

    public DynamicRange(long value) {
        this.value = value;
    }

    public static String nameOf(long value) {
        return "DynamicRange(value=" + value + ')';
    }

    @Override
    public final String toString() {
        return nameOf(this.value);
    }
}
