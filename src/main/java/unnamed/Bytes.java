/*
 * An immutable byte string compared by content: a Tink type URL's bytes, or the raw bytes of an
 * unknown message field.
 */
package unnamed;

import java.util.Arrays;

public class Bytes extends Collection2 {
    public Bytes(byte[] bytes) {
        super(bytes);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Bytes && Arrays.equals(this.bytes, ((Bytes) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.bytes);
    }
}
