/*
 * Told once when the thing it is registered on completes or closes, with the cause (null for a
 * normal completion).
 */
package unnamed;

public interface CompletionHandler {
    void invoke(Throwable cause);
}
