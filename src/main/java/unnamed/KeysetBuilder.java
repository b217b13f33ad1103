/*
 * The builder of a keyset (Keyset).
 */
package unnamed;

public final class KeysetBuilder extends InPlaceMessageBuilder {
    public KeysetBuilder(Keyset keyset) {
        super(keyset);
    }
}
