/*
 * Stores a BleClient that must not be null. Both switch branches do the same getClass() null check
 * and assignment, so the switching value has no effect.
 */
package unnamed;

public final class DelegateHolder {
    public final BleClient delegate;

    public DelegateHolder(BleClient bleClient, int switching) {
        switch (switching) {
            case 1:
                // null check
                bleClient.getClass();
                this.delegate = bleClient;
                return;
            default:
                bleClient.getClass();
                this.delegate = bleClient;
                return;
        }
    }
}
