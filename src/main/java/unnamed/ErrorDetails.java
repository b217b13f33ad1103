/*
 * The error a WebView Pigeon callback reports, under the name DispatchRunnable uses: a
 * KeyedException with its code, message and details.
 */
package unnamed;

public class ErrorDetails extends KeyedException {
    public ErrorDetails(String code, String message, Object details) {
        super(code, message, details);
    }
}
