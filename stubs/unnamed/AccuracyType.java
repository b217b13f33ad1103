/*
 * Stand-in for the lefu scale SDK's weight accuracy type (the SDK is not served by any registry):
 * the step a scale weighs in, as hundredths of a kilogram in getValue (0.05 kg gives 5).
 */
package unnamed;

public enum AccuracyType {
    PPDeviceAccuracyTypePoint005(5);

    private final int value;

    AccuracyType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
