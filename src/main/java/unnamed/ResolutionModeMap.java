/*
 * Maps each ResolutionMode ordinal to a fixed case number from 1 to 7, for use in switch
 * statements over the enum. Each slot is filled in its own try block. A constant missing from the
 * enum at runtime therefore leaves its slot at 0 instead of failing class initialization.
 */
package unnamed;

public abstract class ResolutionModeMap {
    public static final int[] $SwitchMap$unnamed$ResolutionMode;

    static {
        // The array is sized from values(), so every ordinal present at runtime is in range.
        // Constants without a case read as 0.
        int[] ordinals = new int[ResolutionMode.values().length];
        try {
            ordinals[ResolutionMode.PREVIEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ResolutionMode.RECORD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ResolutionMode.MAXIMUM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ResolutionMode.MAXIMUM_4_3.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ResolutionMode.MAXIMUM_16_9.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ResolutionMode.ULTRA_MAXIMUM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ResolutionMode.NOT_SUPPORT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ResolutionMode = ordinals;
    }
}
