/*
 * Thrown when media data or a media text field cannot be parsed.
 */
package unnamed;

import java.io.IOException;

public class MediaParseException extends IOException {
    public MediaParseException(String message) {
        super(message);
    }

    public MediaParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
