/*
 * The field descriptor helpers under the names EncoderRegistry calls them by: add pairs a class
 * with a property (EncoderBuilder.of) and build freezes the result (EncoderBuilder.register).
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class Coder {
    public static HashMap add(Class type, Object property) {
        return EncoderBuilder.of(type, property);
    }

    public static Map build(Map properties) {
        return EncoderBuilder.register(properties);
    }
}
