/*
 * Stand-in for the lefu scale SDK's context helper (the SDK is not served by any registry): the
 * application context of the given one.
 */
package unnamed;

import android.content.Context;

public abstract class ContextUtil {
    public static Context resolve(Context context) {
        Context application = context.getApplicationContext();
        return application != null ? application : context;
    }
}
