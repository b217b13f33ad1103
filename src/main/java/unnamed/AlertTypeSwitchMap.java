/*
 * Switch lookup table giving three health alert types the case numbers 1 to 3. Other constants
 * stay 0.
 */
package unnamed;

public abstract class AlertTypeSwitchMap {
	public static final int[] $SwitchMap$unnamed$HealthAlertType;

	static {
		int[] map = new int[HealthAlertType.values().length];
		try {
			map[HealthAlertType.HIGH_HEART_RATE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[HealthAlertType.LOW_HEART_RATE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[HealthAlertType.LOW_BLOOD_OXYGEN.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		// The array is filled locally and published to the final field only once complete.
		$SwitchMap$unnamed$HealthAlertType = map;
	}
}
