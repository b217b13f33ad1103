/*
 * A contract for setting up with a context, a messenger and a handler, and for detaching later
 * with a handler.
 */
package unnamed;

import android.content.Context;

public interface PluginInitializer {
    void initialize(Context context, MessageChannelHost binaryMessenger, SwitchConsumer platformHandler);
    void detach(SwitchConsumer platformHandler);
}
