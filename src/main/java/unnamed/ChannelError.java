/*
 * The error a Pigeon channel call reports, under the name CallbackDispatcher uses: a
 * KeyedException with its code, message and details.
 */
package unnamed;

public class ChannelError extends KeyedException {
    public ChannelError(String code, String message, Object details) {
        super(code, message, details);
    }
}
