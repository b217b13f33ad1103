/*
 * The scope ActionTask launches its block in, under that name: the background dispatcher.
 */
package unnamed;

public final class GlobalTaskScope {
    public static final TaskDispatcher INSTANCE = TaskDispatchers.background;

    private GlobalTaskScope() {
    }
}
