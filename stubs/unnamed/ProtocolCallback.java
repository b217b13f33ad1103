/*
 * Stand-in for the lefu scale SDK's Wi-Fi setup callback under the name NotifyHandler hands Ice
 * replies to: the text a scale sends back, the result of a network setup, the scanned Wi-Fi list,
 * or its failure. Each is the SpeedCallback event of the same meaning.
 */
package unnamed;

import java.util.ArrayList;

public interface ProtocolCallback {
    void onTextResult(String text);

    void onMessage(String text);

    void onReset();

    void onListResult(ArrayList list);

    void onTimeout();

    default void onTextReceived(String text) {
        onTextResult(text);
    }

    default void onConfigResult(String result) {
        onMessage(result);
    }

    default void onConfigReset() {
        onReset();
    }

    default void onWifiListFailed() {
        onTimeout();
    }
}
