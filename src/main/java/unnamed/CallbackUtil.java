package unnamed;

/**
 * Completes the given callback with null as its result.
 */
public abstract class CallbackUtil {
    public static void completeWithNull(CompletionCallback callback) {
        callback.invoke(null);
    }
}
