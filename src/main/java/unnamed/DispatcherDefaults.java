/*
 * The background dispatcher under the name NotifyHandler reads it by: TaskDispatchers.background.
 */
package unnamed;

public final class DispatcherDefaults {
    public static final TaskDispatcher DEFAULT = TaskDispatchers.background;

    private DispatcherDefaults() {
    }
}
