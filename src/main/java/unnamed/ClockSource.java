/*
 * The application context that renderers and their codec selection are built against.
 */
package unnamed;

import android.content.Context;

public final class ClockSource {
    public final Context context;

    public ClockSource(Context context) {
        this.context = context;
    }
}
