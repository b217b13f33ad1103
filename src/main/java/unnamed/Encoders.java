/*
 * Field descriptor steps of the protobuf encoders (as in EncoderBuilder), the check that a message
 * carries extensions, and small string helpers.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class Encoders {
    public static HashMap withProperty(Class type, Object property) {
        return EncoderBuilder.propertyMap(type, property);
    }

    public static HashMap add(Class type, Object property) {
        return EncoderBuilder.propertyMap(type, property);
    }

    public static HashMap property(Class type, Object property) {
        return EncoderBuilder.propertyMap(type, property);
    }

    public static Map build(Map properties) {
        return EncoderBuilder.unmodifiable(properties);
    }

    public static Map describe(Map properties) {
        return EncoderBuilder.unmodifiable(properties);
    }

    public static long timestamp() {
        return System.currentTimeMillis();
    }

    // Only extendable messages hold extensions, and no message of this program extends them.
    public static void checkMessage(Object message) {
        throw new ClassCastException(EncodingException.typeOf(message) + " is not an extendable message");
    }

    public static String fileName(String prefix, String name, String suffix) {
        return prefix + name + suffix;
    }

    public static String buildPayload(String command, String a, String b) {
        return command + a + b;
    }

    public static String concat(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
