/*
 * Builds a table from SleepStage ordinal to case numbers 1 through 7 for switches over SleepStage;
 * any stage not listed keeps 0.
 */
package unnamed;

public abstract class SleepStageIndex {
    public static final int[] $SwitchMap$unnamed$SleepStage;

    static {
        int[] ordinals = new int[SleepStage.values().length];
        // Each assignment sits in its own try, so a constant missing at run time raises
        // NoSuchFieldError and leaves only its own slot at 0 without stopping the rest.
        try {
            ordinals[SleepStage.AWAKE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SleepStage.AWAKE_ALT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SleepStage.DEEP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SleepStage.LIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SleepStage.SLEEP_ONSET.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SleepStage.REM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SleepStage.WAKE_UP.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$SleepStage = ordinals;
    }
}
