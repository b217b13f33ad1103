/*
 * Lookup tables for switch statements over UseCaseKind and StreamFeature. Each maps a constant's
 * ordinal to a case number from 1 to 5. Both arrays are sized from values(), so each has one slot
 * per constant present at runtime. A constant missing at runtime raises NoSuchFieldError, which is
 * caught, and its slot stays 0. The switch then falls to its default branch.
 */
package unnamed;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$unnamed$UseCaseKind;
    public static final int[] $SwitchMap$unnamed$StreamFeature;

    static {
        // Java zero-fills the array, so any constant not listed below maps to 0.
        int[] useCaseKinds = new int[UseCaseKind.values().length];
        try {
            // For example, if IMAGE_ANALYSIS has ordinal 3, slot 3 holds case number 1.
            useCaseKinds[UseCaseKind.IMAGE_ANALYSIS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            useCaseKinds[UseCaseKind.IMAGE_CAPTURE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            useCaseKinds[UseCaseKind.PREVIEW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            useCaseKinds[UseCaseKind.VIDEO_CAPTURE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            useCaseKinds[UseCaseKind.STREAM_SHARING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Published only after every entry is written, so readers always see a complete table.
        $SwitchMap$unnamed$UseCaseKind = useCaseKinds;
        // Filled the same way as the use-case table, with case numbers 1 to 5 for the five listed
        // features.
        int[] features = new int[StreamFeature.values().length];
        try {
            features[StreamFeature.DYNAMIC_RANGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            features[StreamFeature.FPS_RANGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            features[StreamFeature.VIDEO_STABILIZATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            features[StreamFeature.IMAGE_FORMAT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            features[StreamFeature.RECORDING_QUALITY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$StreamFeature = features;
    }
}
