/*
 * Stand-in for the lefu scale SDK's helper holder under the name DorreDelegate reads the Dorre
 * store's lazy value by: GraphSupplierHolder.CONFIG.
 */
package unnamed;

public final class DeviceHelpers {
    public static final LazyValue LAZY_INSTANCE = GraphSupplierHolder.CONFIG;

    private DeviceHelpers() {
    }
}
