/*
 * Maps each HandlingMode ordinal to switch labels 1 to 3; a constant missing at run time raises
 * NoSuchFieldError, which is caught so that slot stays 0.
 */
package unnamed;

public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$HandlingMode;

    static {
        int[] ordinals = new int[HandlingMode.values().length];
        try {
            ordinals[HandlingMode.STRICT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HandlingMode.LOG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HandlingMode.QUIET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$HandlingMode = ordinals;
    }
}
