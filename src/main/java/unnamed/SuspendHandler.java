/*
 * Handles one key event and completes the controller with whether the event was handled.
 */
package unnamed;

import android.view.KeyEvent;

public interface SuspendHandler {
    void handleEvent(KeyEvent event, Controller responseCallback);
}
