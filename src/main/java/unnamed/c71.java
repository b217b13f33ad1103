/*
 * The builder of a keyset (f71).
 */
package unnamed;

public final class c71 extends au0 {
    public c71(f71 keyset) {
        super(keyset);
    }
}
