/*
 * Marks a repeated field's list of a generated lite message (protobuf's Internal.ProtobufList); it
 * adds no members.
 */
package unnamed;

public interface EncoderTrait {
}
