/*
 * An HTTP response whose status code is not a success.
 */
package unnamed;

import java.io.IOException;

public final class HttpStatusException extends IOException {
    public final int responseCode;

    public HttpStatusException(int responseCode) {
        super("Response code: " + responseCode);
        this.responseCode = responseCode;
    }
}
