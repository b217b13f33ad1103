/*
 * A platform client bound to the application context with fixed options.
 */
package unnamed;

import android.content.Context;

public final class ClientImpl implements PlatformClient {
    public final Context context;
    public final ClientConfig options;

    public ClientImpl(Context context, ClientConfig options) {
        this.context = context;
        this.options = options;
    }
}
