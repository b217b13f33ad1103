/*
 * The PigeonError a WebView channel handler throws to answer with an error list.
 */
package unnamed;

public final class ChannelException extends PigeonError {
    public ChannelException(String code, String message, Object details) {
        super(code, message, details);
    }
}
