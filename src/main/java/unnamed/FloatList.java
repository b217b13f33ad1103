/*
 * A repeated float field of a generated lite message (protobuf's Internal.FloatList).
 */
package unnamed;

public interface FloatList extends EncoderSpec {
}
