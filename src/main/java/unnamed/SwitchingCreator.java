/*
 * The creator name ParcelableSettings gives IndexedCreator.
 */
package unnamed;

public final class SwitchingCreator extends IndexedCreator {
    public SwitchingCreator(int kind) {
        super(kind);
    }
}
