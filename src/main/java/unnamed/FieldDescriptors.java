/*
 * Field descriptor steps of the protobuf encoders, as in EncoderBuilder.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Each of the three property steps below makes the same call, EncoderBuilder.propertyMap(type,
 * property), so equal arguments give equal results whichever name a caller uses.
 */
public final class FieldDescriptors {
    public static HashMap withProperty(Class type, Object property) {
        return EncoderBuilder.propertyMap(type, property);
    }

    public static HashMap ofProtoField(Class type, Object property) {
        return EncoderBuilder.propertyMap(type, property);
    }

    public static HashMap ofTypedOption(Class type, Object property) {
        return EncoderBuilder.propertyMap(type, property);
    }

    /**
     * Ends a descriptor by passing the collected properties to EncoderBuilder.unmodifiable.
     */
    public static Map build(Map properties) {
        return EncoderBuilder.unmodifiable(properties);
    }
}
