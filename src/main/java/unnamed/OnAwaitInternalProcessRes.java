/*
 * Three-argument callable whose first argument must be a non-null AwaitState. It returns its third
 * argument unchanged, unless that argument is a ResultFailure.
 */
package unnamed;

public final class OnAwaitInternalProcessRes extends FunctionReferenceImpl implements SuspendFunction3 {
    public static final OnAwaitInternalProcessRes INSTANCE = new OnAwaitInternalProcessRes(3, AwaitState.class, "onAwaitInternalProcessResFunc", "onAwaitInternalProcessResFunc(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    public OnAwaitInternalProcessRes(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // unnamed.SuspendFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AwaitState awaitState = (AwaitState) obj;
        // Calling getClass throws a NullPointerException if the state is null.
        awaitState.getClass();
        // A failure result rethrows its stored exception as is, including checked exceptions.
        if (obj3 instanceof ResultFailure) {
            throw sneakyThrow(((ResultFailure) obj3).exception);
        }
        return obj3;
    }

    // Rethrows the failure's throwable without wrapping it or declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
