/*
 * Callback receiving a result, a completion signal, or an error with code, message and details.
 */
package unnamed;

public interface ResultCallback {
    void onResult(Object result);

    void onComplete();

    void onError(String code, String message, Object details);
}
