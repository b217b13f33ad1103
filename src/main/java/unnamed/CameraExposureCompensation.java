/*
 * Reads the camera's auto-exposure compensation range and step once, at construction, and decides
 * whether compensation is supported. The range falls back to ExposureDefaults.defaultRange when
 * the lookup yields null. The step is looked up only when compensation is supported, and is
 * Rational.ZERO otherwise. The scope holder and settings provider are kept for later use, while
 * callbackHolder and exposureController start out null.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;
import android.util.Rational;

public final class CameraExposureCompensation {
    public final Rational compensationStep;
    public final Range compensationRange;
    public final boolean compensationSupported;
    public final CoroutineScopeHolder lifecycleOwner;
    public final SettingsProvider settingsProvider;
    public CallbackHolder callbackHolder;
    public DeferredValue exposureController;

    public CameraExposureCompensation(CameraDescriptor cameraProperties, CoroutineScopeHolder lifecycleOwner, SettingsProvider settingsProvider) {
        // A null argument throws NullPointerException here, before any field is assigned.
        cameraProperties.getClass();
        lifecycleOwner.getClass();
        settingsProvider.getClass();

        this.lifecycleOwner = lifecycleOwner;
        this.settingsProvider = settingsProvider;

        MetadataSource characteristics = cameraProperties.metadata;
        CameraCharacteristics.Key compensationRangeKey = CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE;
        compensationRangeKey.getClass();

        Object defaultValue = ExposureDefaults.defaultRange;
        CharacteristicsStore cameraCharacteristics = (CharacteristicsStore) characteristics;
        cameraCharacteristics.getClass();
        Object value = cameraCharacteristics.lookup(compensationRangeKey);
        if (value != null) defaultValue = value;
        defaultValue.getClass();
        compensationRange = (Range) defaultValue;

        Integer upper = (Integer) compensationRange.getUpper();
        // Compensation is unsupported when either bound is 0. For example, [0, 0] and [-2, 0] both
        // count as unsupported, while [-12, 12] is supported.
        compensationSupported = (!(upper != null && upper == 0) && !(((Integer) compensationRange.getLower()) != null && ((Integer) compensationRange.getLower()) == 0));

        if (!compensationSupported) {
            Rational rational = Rational.ZERO;
            rational.getClass();
            compensationStep = rational;
        } else {
            CameraCharacteristics.Key compensationStepKey = CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP;
            compensationStepKey.getClass();
            Object stepValue = cameraCharacteristics.lookup(compensationStepKey);
            // When compensation is supported, the step must be present; a null lookup throws
            // NullPointerException here.
            stepValue.getClass();
            compensationStep = (Rational) stepValue;
        }
    }
}
