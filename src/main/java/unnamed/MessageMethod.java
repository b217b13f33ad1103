/*
 * The operations of a generated protobuf message under the name that its switch tables give them:
 * the MethodToInvoke constants.
 */
package unnamed;

public abstract class MessageMethod {
    public static final MethodToInvoke GET_MEMOIZED_IS_INITIALIZED = MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED;
    public static final MethodToInvoke SET_MEMOIZED_IS_INITIALIZED = MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED;
    public static final MethodToInvoke BUILD_MESSAGE_INFO = MethodToInvoke.BUILD_MESSAGE_INFO;
    public static final MethodToInvoke NEW_MUTABLE_INSTANCE = MethodToInvoke.NEW_MUTABLE_INSTANCE;
    public static final MethodToInvoke NEW_BUILDER = MethodToInvoke.NEW_BUILDER;
    public static final MethodToInvoke GET_DEFAULT_INSTANCE = MethodToInvoke.GET_DEFAULT_INSTANCE;
    public static final MethodToInvoke GET_PARSER = MethodToInvoke.GET_PARSER;

    public static MethodToInvoke[] values() {
        return MethodToInvoke.values();
    }
}
