/*
 * Stand-in for the lefu scale SDK's supplier of the Borre store under the name ConnectDeviceTask
 * reads its lazy value by: Effects.LAZY_INSTANCE.
 */
package unnamed;

public final class FxSupplier {
    public static final LazyValue CONFIG = Effects.LAZY_INSTANCE;

    private FxSupplier() {
    }
}
