/*
 * Marks a generated lite message (protobuf's MessageLiteOrBuilder); it adds no members.
 */
package unnamed;

public interface LiteMessageMarker {
}
