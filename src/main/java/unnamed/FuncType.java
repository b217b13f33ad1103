/*
 * The scale functions that a device's funcType mask announces, one bit each; a device has a
 * function when every bit of its value is set in the mask.
 */
package unnamed;

public enum FuncType {
    PPDeviceFuncTypeWifi(1),
    PPDeviceFuncTypeWifi5G(2),
    PPDeviceFuncTypeUserInfo(4);

    private final int value;

    FuncType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public final int getType() {
        return this.value;
    }
}
