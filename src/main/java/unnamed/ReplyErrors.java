/*
 * Turns an error into the list a pigeon channel answers with: code, message and details.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class ReplyErrors {
    private ReplyErrors() {
    }

    public static ArrayList wrap(KeyedException error) {
        return new ArrayList(Arrays.asList(error.key, error.getMessage(), error.value));
    }
}
