/*
 * An immutable key made of five strings, any of which may be null. Two keys are equal when all
 * five match position by position.
 */
package unnamed;

public final class ConfigKey {

    public final String primary;
    public final String secondary;
    public final String tertiary;
    public final String quaternary;
    public final String quinary;

    public ConfigKey(String primary, String secondary, String tertiary, String quaternary, String quinary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
    }

    @Override
    public final int hashCode() {
        // Starts at 17 and folds in each field as result * 31 + hash, using 0 for null. All five
        // null gives 17 * 31^5 = 486695567.
        int result = 17;
        result = result * 31 + (primary != null ? primary.hashCode() : 0);
        result = result * 31 + (secondary != null ? secondary.hashCode() : 0);
        result = result * 31 + (tertiary != null ? tertiary.hashCode() : 0);
        result = result * 31 + (quaternary != null ? quaternary.hashCode() : 0);
        result = result * 31 + (quinary != null ? quinary.hashCode() : 0);
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Rejects null and other types; the class is final, so no subclass can break symmetry.
        if (!(obj instanceof ConfigKey)) {
            return false;
        }
        ConfigKey other = (ConfigKey) obj;
        // Compares fields in order through MediaUtil.areEqual and stops at the first mismatch.
        return MediaUtil.areEqual(primary, other.primary) &&
                MediaUtil.areEqual(secondary, other.secondary) &&
                MediaUtil.areEqual(tertiary, other.tertiary) &&
                MediaUtil.areEqual(quaternary, other.quaternary) &&
                MediaUtil.areEqual(quinary, other.quinary);
    }
}
