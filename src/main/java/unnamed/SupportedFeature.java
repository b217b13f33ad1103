/*
 * A feature of a Play services API, by name and version, that a remote call may need.
 */
package unnamed;

public class SupportedFeature {
    public final String name;
    public final long version;

    public SupportedFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SupportedFeature && name.equals(((SupportedFeature) other).name)
                && version == ((SupportedFeature) other).version;
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + Long.hashCode(version);
    }

    @Override
    public String toString() {
        return name + " (" + version + ")";
    }
}
