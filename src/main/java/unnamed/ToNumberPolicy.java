/*
 * How a JSON number is read. LAZILY_PARSED_NUMBER keeps the number's text as a BigDecimal, so no
 * digits are lost and it converts to any Number type on demand.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;
import java.math.BigDecimal;

public enum ToNumberPolicy {
    LAZILY_PARSED_NUMBER;

    public Number readNumber(JsonReader in) throws IOException {
        return new BigDecimal(in.nextString());
    }
}
