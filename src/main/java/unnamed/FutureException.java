/*
 * A failure with a message. Kind 0 stands for a failure whose real cause was lost, and records no
 * stack trace.
 */
package unnamed;

public final class FutureException extends Throwable {
    public final int kind;

    public FutureException(String message, int kind) {
        super(message);
        this.kind = kind;
    }

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return kind == 0 ? this : super.fillInStackTrace();
    }
}
