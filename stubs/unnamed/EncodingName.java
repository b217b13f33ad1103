/*
 * Stand-in for the Play services transport's Encoding (not served by any registry). The name of an
 * event payload encoding, such as "proto" or "json"; two are equal when their names are.
 */
package unnamed;

public final class EncodingName {
    public final String name;

    public EncodingName(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof EncodingName && this.name.equals(((EncodingName) other).name);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "Encoding{name=\"" + this.name + "\"}";
    }
}
