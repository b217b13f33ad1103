/*
 * Told when a suspended continuation is cancelled, with the cause.
 */
package unnamed;

public interface CancelHandler extends CompletionHandler {
}
