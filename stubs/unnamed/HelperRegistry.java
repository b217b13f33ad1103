/*
 * Stand-in for the lefu scale SDK's helper registry under the name BorreDelegate reads the Borre
 * store's lazy value by: Effects.LAZY_INSTANCE.
 */
package unnamed;

public final class HelperRegistry {
    public static final LazyValue DEVICE_HELPER = Effects.LAZY_INSTANCE;

    private HelperRegistry() {
    }
}
