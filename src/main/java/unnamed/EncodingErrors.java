/*
 * The errors that encoders throw for values they cannot write and for elements that must not be
 * there, the hash steps of the value classes, and small string helpers.
 */
package unnamed;

import java.util.Iterator;

public final class EncodingErrors {
    public static EncodingException unsupported(Object value) {
        return EncodingException.failure(value);
    }

    public static EncodingException notEncodable(Object value) {
        return EncodingException.failure(value);
    }

    public static EncodingException unexpectedValue(Object value) {
        return EncodingException.failure(value);
    }

    public static EncodingException unsupportedType(Object value) {
        return EncodingException.failure(value);
    }

    public static EncodingException forValue(Object value) {
        return EncodingException.failure(value);
    }

    public static EncodingException unexpected(Object value) {
        return EncodingException.failure(value);
    }

    // The iterator of a collection that must be empty has an element: it is taken and named.
    public static IllegalStateException unexpectedElement(Iterator iterator) {
        return new IllegalStateException("Unexpected element: " + iterator.next());
    }

    public static IllegalStateException unsupportedIterator(Iterator iterator) {
        return unexpectedElement(iterator);
    }

    public static IllegalStateException elementError(Iterator iterator) {
        return unexpectedElement(iterator);
    }

    public static IllegalStateException forIterator(Iterator iterator) {
        return unexpectedElement(iterator);
    }

    // A failed kotlin.Result holding the error.
    public static Object report(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }

    // One step of a data-class hash: adds the value's hash to result, then multiplies.
    public static int combineHash(int value, int result, int multiplier) {
        return (Integer.hashCode(value) + result) * multiplier;
    }

    public static int hashInt(int value, int result, int multiplier) {
        return (Integer.hashCode(value) + result) * multiplier;
    }

    public static int hashLong(long value, int result, int multiplier) {
        return (Long.hashCode(value) + result) * multiplier;
    }

    public static String fallbackName(int value, String prefix) {
        return prefix + value;
    }

    public static String appendNumber(int value, String prefix) {
        return prefix + value;
    }

    public static String concat(String prefix, String value) {
        return prefix + value;
    }

    public static String describe(String prefix, String value) {
        return prefix + value;
    }

    public static StringBuilder startBuilder(String a, Object b, String c, Object d, String e) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }

    public static StringBuilder joinFields(String a, String b, String c, String d, String e) {
        return EncodingException.joinToBuilder(a, b, c, d, e);
    }
}
