/*
 * Field descriptor steps of the protobuf encoders, as in EncoderBuilder.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class DescriptorSupport {
    private DescriptorSupport() {
    }

    public static HashMap withAnnotation(Class type, Object property) {
        return EncoderBuilder.propertyMap(type, property);
    }

    public static Map build(Map properties) {
        return EncoderBuilder.unmodifiable(properties);
    }
}
