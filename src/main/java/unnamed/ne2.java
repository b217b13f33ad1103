/*
 * The method codec of the platform channels (mouse cursor, back gesture). The host stand-in hands
 * method calls to the channel handlers as objects, so the JSON method codec serves for X.
 */
package unnamed;

public final class ne2 {
    public static final MethodCodec X = ContinuationInterceptorKey.defaultKey;

    private ne2() {
    }
}
