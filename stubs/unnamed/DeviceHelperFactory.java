/*
 * Stand-in for the lefu scale SDK's factory of the Dorre settings store under the name
 * DorreDelegate calls it by: GraphSupplierHolder.getInstance.
 */
package unnamed;

public final class DeviceHelperFactory {
    private DeviceHelperFactory() {
    }

    public static SettingsStore create() {
        return GraphSupplierHolder.getInstance();
    }
}
