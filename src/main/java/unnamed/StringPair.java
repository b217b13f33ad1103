/*
 * A name and a value read from a row; equal pairs have equal texts.
 */
package unnamed;

import java.util.Objects;

public final class StringPair {
    public final String key;
    public final String value;

    public StringPair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        // Both fields go through Objects.equals, so two pairs match when their keys and their
        // values are equal texts or both null.
        return obj instanceof StringPair && Objects.equals(key, ((StringPair) obj).key) && Objects.equals(value, ((StringPair) obj).value);
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal pairs hash alike; a null field
        // adds 0.
        return Objects.hashCode(key) * 31 + Objects.hashCode(value);
    }

    @Override
    public final String toString() {
        return "Metadata{key=" + key + ", value=" + value + "}";
    }
}
