/*
 * Adapts requests for the result listeners: wrap hands on the request as the listener sees it,
 * getCode reads the status code a finished request carries.
 */
package unnamed;

public final class RequestHelper {
    private RequestHelper() {
    }

    public static Request2 wrap(Request2 request) {
        return request;
    }

    public static int getCode(RequestInfo request) {
        return request.code;
    }
}
