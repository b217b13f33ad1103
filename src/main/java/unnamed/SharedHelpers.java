/*
 * The encoders' error for a value they cannot write, and one hash step of the value classes.
 */
package unnamed;

public final class SharedHelpers {
    public static EncodingException encodingError(Object value) {
        return EncodingException.failure(value);
    }

    public static int mixHash(int value, int result, int multiplier) {
        return EncodingErrors.combineHash(value, result, multiplier);
    }
}
