/*
 * A message as its schema sees it (protobuf's MessageLite): newBuilderForType makes a new builder
 * of its type, whose buildPartial gives a new message of the type.
 */
package unnamed;

public interface MessageDescriptor {
    MessageBuilder newBuilderForType();
}
