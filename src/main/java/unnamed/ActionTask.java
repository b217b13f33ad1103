/*
 * Handles a job's arguments by treating itself as a ConnectableDevice. It launches a coroutine
 * with the integer argument on the main dispatcher in the global task scope.
 */
package unnamed;

public abstract class ActionTask extends BackgroundJob {
    @Override
    public final void process(Object... args) {
        String text = (String) args[0];
        // args must hold a String and then an Integer. A null second argument fails here when it
        // is unboxed.
        int intValue = (Integer) args[1];
        ConnectableDevice device = (ConnectableDevice) this;
        TaskDispatcher dispatcher = TaskDispatchers.background;
        TaskDispatcher mainDispatcher = TaskDispatchers.main;
        NonDisposableHandle block = new NonDisposableHandle(intValue, device, null);
        Coroutines.launch(GlobalTaskScope.INSTANCE, mainDispatcher, null, block, 2);
    }
}
