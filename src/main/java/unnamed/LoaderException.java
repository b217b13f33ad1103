/*
 * A failure to load or start a component, wrapping its cause.
 */
package unnamed;

public final class LoaderException extends Exception {
    // The code every such failure reports.
    public static final int ERROR_CODE = 0;

    public LoaderException(Throwable cause) {
        super(cause);
    }
}
