/*
 * Stand-in for the lefu scale SDK's lazy initializers (the SDK is not served by any registry): what
 * each lazily made session or settings store is built from. INSTANCE makes the BorreDelegate,
 * SHARED_HELPER the DorreDelegate; kind 2 the Dorre SettingsStore, 3 the Borre Effects, 4 the
 * BleController and 5 the BleManager.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class HelperFactory implements Function0<Object> {
    public static final HelperFactory INSTANCE = new HelperFactory(0);
    public static final HelperFactory SHARED_HELPER = new HelperFactory(1);

    public final int kind;

    public HelperFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return new BorreDelegate();
            case 1:
                return new DorreDelegate();
            case 2:
                return new SettingsStore();
            case 3:
                return new Effects();
            case 4:
                return new BleController();
            default:
                return new BleManager();
        }
    }
}
