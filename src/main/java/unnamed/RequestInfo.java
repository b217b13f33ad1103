/*
 * A finished request and the status code it ended with.
 */
package unnamed;

public final class RequestInfo {
    public final int code;

    public RequestInfo(int code) {
        this.code = code;
    }
}
