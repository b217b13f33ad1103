/*
 * One step of a field-by-field hash code.
 */
package unnamed;

public final class HashHelper {
    private HashHelper() {
    }

    // Adds value's hash to result and multiplies by multiplier, ready for the next field.
    public static int combine(int value, int result, int multiplier) {
        return (result + Integer.hashCode(value)) * multiplier;
    }
}
