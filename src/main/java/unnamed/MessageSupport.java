/*
 * Tells whether a class is a protobuf message it can describe.
 */
package unnamed;

public interface MessageSupport {
    boolean isProtoMessage(Class messageClass);
}
