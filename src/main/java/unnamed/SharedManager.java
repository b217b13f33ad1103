/*
 * The process-wide manager that SubtitleParserFactory.getManager creates once, around the
 * application-level context, and keeps in instance.
 */
package unnamed;

import android.content.Context;

public final class SharedManager {
    public static SharedManager instance;

    public final Context context;

    public SharedManager(Context context) {
        this.context = context;
    }
}
