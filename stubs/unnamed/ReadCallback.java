/*
 * Stand-in for the lefu scale SDK's read callback (the SDK is not served by any registry): the
 * outcome code and value of a read a controller's readDevice made. A class that is a ReadCallback
 * only in name does not play that role.
 */
package unnamed;

public interface ReadCallback {
    default void onResponse(int code, Object data) {
        throw new UnsupportedOperationException();
    }
}
