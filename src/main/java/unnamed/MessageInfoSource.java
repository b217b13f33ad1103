/*
 * Gives the schema information of a protobuf message class.
 */
package unnamed;

public interface MessageInfoSource {
    EncodedMessageInfo getMessageInfo(Class messageClass);
}
