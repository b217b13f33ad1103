/*
 * Stand-in for the lefu scale SDK's transfer progress callback (the SDK is not served by any
 * registry): start, percentage, and the end of a chunked transfer with its result.
 */
package unnamed;

public interface ProgressCallback {
    void onStart();

    void onProgress(int percent);

    void onFinish(Object result);
}
