/*
 * Media data that cannot be parsed: either malformed, or using a feature that is not supported.
 */
package unnamed;

import java.io.IOException;

public final class ParsingException extends IOException implements PermanentError {
    public final boolean contentIsMalformed;

    public ParsingException(String message, Throwable cause, boolean contentIsMalformed) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
    }

    public static ParsingException malformed(Throwable cause, String message) {
        return new ParsingException(message, cause, true);
    }

    public static ParsingException unsupported(String message) {
        return new ParsingException(message, null, false);
    }
}
