/*
 * The generated operations of a lite protobuf message, in the order whose ordinal plus one gives
 * the number that the int-shaped message bases pass (1 the memoized initialized flag, 3 the message
 * info, 4 a new mutable instance, 5 a new builder, 6 the default instance, 7 the parser).
 */
package unnamed;

public enum ProtoOp {
    GET_MEMOIZED_IS_INITIALIZED,
    SET_MEMOIZED_IS_INITIALIZED,
    BUILD_MESSAGE_INFO,
    NEW_MUTABLE_INSTANCE,
    NEW_BUILDER,
    GET_DEFAULT_INSTANCE,
    GET_PARSER;

    // The operation's number, as the int-shaped message bases take it.
    public final int number() {
        return ordinal() + 1;
    }
}
