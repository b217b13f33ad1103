/*
 * An error to or from the Dart side of a pigeon channel: its code, message and details. It is the
 * KeyedException the other pigeon callers use, under the field names these callers read.
 */
package unnamed;

public class PigeonError extends KeyedException {
    public final String code;
    public final String message;
    public final Object details;

    public PigeonError(String code, String message, Object details) {
        super(code, message, details);
        this.code = code;
        this.message = message;
        this.details = details;
    }
}
