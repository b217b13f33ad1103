/*
 * Stand-in for the lefu scale SDK's send-result callback (the SDK is not served by any registry):
 * told whether bytes went out (PP_SEND_SUCCESS) or not. The SDK calls onResult; a handler names
 * it onResult, onSendResult, onConnectionStateChanged or release, and onFailure is the same report
 * of a failed send.
 */
package unnamed;

public interface ResultCallback2 {
    default void onResult(ConnectionState state) {
        onSendResult(state);
    }

    default void onSendResult(ConnectionState state) {
        onConnectionStateChanged(state);
    }

    default void onConnectionStateChanged(ConnectionState state) {
        release(state);
    }

    default void release(ConnectionState state) {
        throw new UnsupportedOperationException();
    }

    default void onFailure(ConnectionState state) {
        onResult(state);
    }
}
