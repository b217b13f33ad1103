/*
 * Stand-in for Play services' context wrapper (Play services is not served by any registry):
 * wraps a context so its package manager can be asked about other packages.
 */
package unnamed;

import android.content.Context;

public final class ContextHelper {
    public final Context base;

    private ContextHelper(Context base) {
        this.base = base;
    }

    public static ContextHelper wrap(Context context) {
        return new ContextHelper(context);
    }
}
