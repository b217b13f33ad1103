/*
 * A load that failed with an unexpected error, wrapped so the load error policy can see it.
 */
package unnamed;

import java.io.IOException;

public final class InvalidDataError extends IOException {
    public InvalidDataError(Throwable cause) {
        super("Unexpected " + cause.getClass().getSimpleName(), cause);
    }
}
