/*
 * Handles capture requests posted to it: process handles one the first time, reprocess hands one
 * in again; each with its time and the callback of its outcome.
 */
package unnamed;

public interface RequestQueue {
    void process(Request2 request, long time, RequestCallback callback);

    void reprocess(Request2 request, long time, RequestCallback callback);
}
