/*
 * A data source failure with a reason code, such as 2001 (network connection failed), 2002
 * (connection timed out) or 2006 (no permission).
 */
package unnamed;

import java.io.IOException;

public class ParserError extends IOException {
    public final int reason;

    public ParserError(Throwable cause, int reason) {
        super(cause);
        this.reason = reason;
    }
}
