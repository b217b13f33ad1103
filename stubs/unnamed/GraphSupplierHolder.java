/*
 * Stand-in for the lefu scale SDK's Dorre settings access (the SDK is not served by any registry):
 * the SettingsStore of the Dorre session, made once through CONFIG.
 */
package unnamed;

public abstract class GraphSupplierHolder {
    public static final LazyValue CONFIG = new LazyValue(new HelperFactory(2));

    public static SettingsStore getInstance() {
        return (SettingsStore) CONFIG.getValue();
    }
}
