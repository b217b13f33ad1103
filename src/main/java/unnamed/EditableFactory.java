/*
 * The one editable factory installed on emoji-aware text fields; changeWatcherClass is the
 * platform's layout change watcher class when it could be looked up.
 */
package unnamed;

import android.text.Editable;

public final class EditableFactory extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile EditableFactory instance;
    public static Class changeWatcherClass;
}
