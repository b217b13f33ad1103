/*
 * Where an object encoder writes a value's fields: add writes one field, named by its descriptor,
 * and returns the context for the next.
 */
package unnamed;

import java.io.IOException;

public interface EncoderContext {
    EncoderContext add(FieldSpec field, long value) throws IOException;

    EncoderContext add(FieldSpec field, Object value) throws IOException;
}
