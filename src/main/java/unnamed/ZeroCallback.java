/*
 * The user-info reply that forwards to another callback, under the name ScratchBuffer creates it
 * by: a UserInfoCallback.
 */
package unnamed;

public final class ZeroCallback extends UserInfoCallback {
    public ZeroCallback(ResultCallback2 callback) {
        super(callback);
    }
}
