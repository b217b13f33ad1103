/*
 * ScalarEncoder as the protobuf writer registers it.
 */
package unnamed;

public interface ProtoScalarEncoder extends ScalarEncoder {
}
