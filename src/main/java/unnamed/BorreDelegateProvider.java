/*
 * The shared BorreDelegate under the name ConnectDeviceTask looks it up by: BorreDelegate.getInstance.
 */
package unnamed;

public final class BorreDelegateProvider {
    private BorreDelegateProvider() {
    }

    public static BorreDelegate getInstance() {
        return BorreDelegate.getInstance();
    }
}
