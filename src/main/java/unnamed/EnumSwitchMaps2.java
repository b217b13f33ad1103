/*
 * Builds fixed lookup tables that turn each camera-setting enum constant's ordinal into a small
 * case number, counting from 1 in the order the constants are listed here. Each array is sized
 * from values().length, so every ordinal is a valid index and any constant not listed keeps the
 * default 0. Every store is wrapped to catch NoSuchFieldError, so a constant missing at runtime
 * leaves only its own slot at 0 and the rest of the table still fills. The tables are filled once,
 * when the class is initialized.
 */
package unnamed;

// Ordinal lookup tables used by switches over the camera setting enums.
public abstract class EnumSwitchMaps2 {

	/**
	 * Created by its own field initializer, which runs before the static block below; the other
	 * arrays are assigned inside that block, each just before its first store.
	 */
	public static final int[] enumMap$flashMode = new int[FlashMode.values().length];
	public static final int[] enumMap$imageFormatGroup;
	public static final int[] enumMap$resolutionPreset;
	public static final int[] enumMap$exposureMode;
	public static final int[] enumMap$exposureModeValue;
	public static final int[] enumMap$focusMode;
	public static final int[] enumMap$focusModeValue;
	public static final int[] enumMap$deviceOrientation;
	public static final int[] enumMap$screenOrientation;

	static {
		try {
			// If AUTO has ordinal 2, slot 2 becomes 1, so reading
			// enumMap$flashMode[mode.ordinal()] gives 1 for AUTO even if the enum's declaration
			// order changes.
			enumMap$flashMode[FlashMode.AUTO.ordinal()] = 1;
		} catch (NoSuchFieldError unused) {
		}
		try {
			enumMap$flashMode[FlashMode.OFF.ordinal()] = 2;
		} catch (NoSuchFieldError unused) {
		}
		try {
			enumMap$flashMode[FlashMode.ALWAYS.ordinal()] = 3;
		} catch (NoSuchFieldError unused) {
		}
		try {
			enumMap$flashMode[FlashMode.TORCH.ordinal()] = 4;
		} catch (NoSuchFieldError unused) {
		}

		enumMap$imageFormatGroup = new int[ImageFormatGroup.values().length];
		try {
			enumMap$imageFormatGroup[ImageFormatGroup.YUV420.ordinal()] = 1;
		} catch (NoSuchFieldError unused) {
		}
		try {
			enumMap$imageFormatGroup[ImageFormatGroup.JPEG.ordinal()] = 2;
		} catch (NoSuchFieldError unused) {
		}
		try {
			enumMap$imageFormatGroup[ImageFormatGroup.NV21.ordinal()] = 3;
		} catch (NoSuchFieldError unused) {
		}

		// Presets are numbered 1 to 6, from LOW up to MAX.
		enumMap$resolutionPreset = new int[ResolutionPreset.values().length];
		try {
			enumMap$resolutionPreset[ResolutionPreset.LOW.ordinal()] = 1;
		} catch (NoSuchFieldError unused) {
		}
		try {
			enumMap$resolutionPreset[ResolutionPreset.MEDIUM.ordinal()] = 2;
		} catch (NoSuchFieldError unused) {
		}
		try {
			enumMap$resolutionPreset[ResolutionPreset.HIGH.ordinal()] = 3;
		} catch (NoSuchFieldError unused) {
		}
		try {
			enumMap$resolutionPreset[ResolutionPreset.VERY_HIGH.ordinal()] = 4;
		} catch (NoSuchFieldError unused) {
		}
		try {
			enumMap$resolutionPreset[ResolutionPreset.ULTRA_HIGH.ordinal()] = 5;
		} catch (NoSuchFieldError unused) {
		}
		try {
			enumMap$resolutionPreset[ResolutionPreset.MAX.ordinal()] = 6;
		} catch (NoSuchFieldError unused) {
		}

		enumMap$exposureMode = new int[ExposureMode.values().length];
		try {
			enumMap$exposureMode[ExposureMode.AUTO.ordinal()] = 1;
		} catch (NoSuchFieldError unused) {
		}
		try {
			enumMap$exposureMode[ExposureMode.LOCKED.ordinal()] = 2;
		} catch (NoSuchFieldError unused) {
		}

		enumMap$exposureModeValue = new int[ExposureModeValue.values().length];
		try {
			// The lowercase auto and locked constants get the same 1 and 2 as ExposureMode.AUTO
			// and LOCKED above, so both enums share case numbers.
			enumMap$exposureModeValue[ExposureModeValue.auto.ordinal()] = 1;
		} catch (NoSuchFieldError unused) {
		}
		try {
			enumMap$exposureModeValue[ExposureModeValue.locked.ordinal()] = 2;
		} catch (NoSuchFieldError unused) {
		}

		enumMap$focusMode = new int[PlatformFocusMode.values().length];
		try {
			enumMap$focusMode[PlatformFocusMode.AUTO.ordinal()] = 1;
		} catch (NoSuchFieldError unused) {
		}
		try {
			enumMap$focusMode[PlatformFocusMode.LOCKED.ordinal()] = 2;
		} catch (NoSuchFieldError unused) {
		}

		enumMap$focusModeValue = new int[FocusModeValue.values().length];
		try {
			enumMap$focusModeValue[FocusModeValue.auto.ordinal()] = 1;
		} catch (NoSuchFieldError unused) {
		}
		try {
			enumMap$focusModeValue[FocusModeValue.locked.ordinal()] = 2;
		} catch (NoSuchFieldError unused) {
		}

		enumMap$deviceOrientation = new int[DeviceOrientation.values().length];
		try {
			enumMap$deviceOrientation[DeviceOrientation.PORTRAIT_UP.ordinal()] = 1;
		} catch (NoSuchFieldError unused) {
		}
		try {
			enumMap$deviceOrientation[DeviceOrientation.PORTRAIT_DOWN.ordinal()] = 2;
		} catch (NoSuchFieldError unused) {
		}
		try {
			enumMap$deviceOrientation[DeviceOrientation.LANDSCAPE_LEFT.ordinal()] = 3;
		} catch (NoSuchFieldError unused) {
		}
		try {
			enumMap$deviceOrientation[DeviceOrientation.LANDSCAPE_RIGHT.ordinal()] = 4;
		} catch (NoSuchFieldError unused) {
		}

		// Uses the same numbering as the device orientation table, PORTRAIT_UP 1 through
		// LANDSCAPE_RIGHT 4, so either enum yields the same case number for the same named
		// position.
		enumMap$screenOrientation = new int[ScreenOrientation.values().length];
		try {
			enumMap$screenOrientation[ScreenOrientation.PORTRAIT_UP.ordinal()] = 1;
		} catch (NoSuchFieldError unused) {
		}
		try {
			enumMap$screenOrientation[ScreenOrientation.PORTRAIT_DOWN.ordinal()] = 2;
		} catch (NoSuchFieldError unused) {
		}
		try {
			enumMap$screenOrientation[ScreenOrientation.LANDSCAPE_LEFT.ordinal()] = 3;
		} catch (NoSuchFieldError unused) {
		}
		try {
			enumMap$screenOrientation[ScreenOrientation.LANDSCAPE_RIGHT.ordinal()] = 4;
		} catch (NoSuchFieldError unused) {
		}
	}
}
