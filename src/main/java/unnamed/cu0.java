/*
 * The operations a generated protobuf message answers through its dynamic method: building a new
 * instance or builder, its message info, its default instance, its parser, and reading or setting
 * the memoized is-initialized flag.
 */
package unnamed;

public enum cu0 {
    GET_MEMOIZED_IS_INITIALIZED,
    SET_MEMOIZED_IS_INITIALIZED,
    BUILD_MESSAGE_INFO,
    NEW_MUTABLE_INSTANCE,
    NEW_BUILDER,
    GET_DEFAULT_INSTANCE,
    GET_PARSER
}
