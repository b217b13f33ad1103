/*
 * A repeated int field of a generated lite message (protobuf's Internal.IntList).
 */
package unnamed;

public interface IntValueList extends EncoderTrait {
}
