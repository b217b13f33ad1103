/*
 * Stand-in for the lefu scale SDK's Borre settings store (the SDK is not served by any registry):
 * the SettingsStore of the Borre session, made once through LAZY_INSTANCE.
 */
package unnamed;

public class Effects extends SettingsStore {
    public static final LazyValue LAZY_INSTANCE = new LazyValue(new HelperFactory(3));
}
