/*
 * The error an encoder throws for a value it cannot write, with the factories that build it and
 * the message helpers that the callers share.
 */
package unnamed;

public class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }

    // The class name of value, or "null".
    public static String typeOf(Object value) {
        return value == null ? "null" : value.getClass().getName();
    }

    public static EncodingException failure(Object value) {
        return new EncodingException("Couldn't find encoder for type " + typeOf(value));
    }

    public static EncodingException of(Object value) {
        return failure(value);
    }

    public static EncodingException unsupportedType(Object value) {
        return failure(value);
    }

    public static String messageWithIndex(int index, String prefix) {
        return prefix + index;
    }

    public static String messageWithBounds(int index, int length, String prefix, String separator) {
        return prefix + index + separator + length;
    }

    public static StringBuilder joinToBuilder(String a, String b, String c, String d, String e) {
        return EncodingErrors.startBuilder(a, b, c, d, e);
    }
}
