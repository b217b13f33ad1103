/*
 * An error with a message and a numeric status code.
 */
package unnamed;

public class StatusError extends Exception {
    public final int code;

    public StatusError(String message, int code) {
        super(message);
        this.code = code;
    }
}
