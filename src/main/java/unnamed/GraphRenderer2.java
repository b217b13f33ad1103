/*
 * The shared ScaleSyncDelegate under the name ConnectDeviceTask looks it up by:
 * ScaleSyncDelegate.getInstance.
 */
package unnamed;

public final class GraphRenderer2 {
    private GraphRenderer2() {
    }

    public static ScaleSyncDelegate getInstance() {
        return ScaleSyncDelegate.getInstance();
    }
}
