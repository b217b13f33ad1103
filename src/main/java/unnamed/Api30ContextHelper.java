/*
 * A context's attribution tag (API 30), and a context that carries another one.
 */
package unnamed;

import android.content.Context;

public final class Api30ContextHelper {
    public static String getTag(Context context) {
        return context.getAttributionTag();
    }

    public static Context withTag(Context context, String tag) {
        return context.createAttributionContext(tag);
    }
}
