/*
 * A base class whose session callbacks all do nothing, so subclasses override only the events they
 * care about.
 */
package unnamed;

import java.util.ArrayList;

public abstract class SessionCallbacks {
    public void onSessionEvent(ConfigState event, String message) {
    }

    public void onKeysUpdated(ArrayList keys) {
    }

    public void onMessage(String message) {
    }

    public void onWarning(String message) {
    }
}
