/*
 * The shared DorreDelegate under the name ConnectDeviceTask looks it up by: DorreDelegate.getInstance.
 */
package unnamed;

public final class DorreDelegateProvider {
    private DorreDelegateProvider() {
    }

    public static DorreDelegate getInstance() {
        return DorreDelegate.getInstance();
    }
}
