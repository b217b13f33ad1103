/*
 * Gives the number of entries the masks built from it hold.
 */
package unnamed;

public final class MaskFactory {
    public final int size;

    public MaskFactory(int size) {
        this.size = size;
    }
}
