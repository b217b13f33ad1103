/*
 * An object encoder: writes the fields of a value through the encoding context it is handed.
 */
package unnamed;

import java.io.IOException;

public interface ValueEncoder {
    void encode(Object value, Object context) throws IOException;
}
