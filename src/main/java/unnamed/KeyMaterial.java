/*
 * Secret key bytes, held as a ByteArrayWrapper in value; kind tells where they came from.
 */
package unnamed;

public class KeyMaterial {
    public final int kind;
    public final Object value;

    public KeyMaterial(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
