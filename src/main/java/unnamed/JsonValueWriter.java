/*
 * Writer of JSON values whose add methods return a writer, so calls can be chained.
 */
package unnamed;

import java.io.IOException;

public interface JsonValueWriter {
    JsonValueWriter add(String value) throws IOException;

    JsonValueWriter add(boolean value) throws IOException;
}
