/*
 * The creator name ParcelableAccountInfo gives IndexedCreator.
 */
package unnamed;

public final class AccountInfoCreator extends IndexedCreator {
    public AccountInfoCreator(int kind) {
        super(kind);
    }
}
