/*
 * A load the client refuses to make, such as cleartext HTTP when the app does not permit it.
 */
package unnamed;

import java.io.IOException;

public final class ClientError extends IOException {
    public ClientError(String message) {
        super(message);
    }
}
