/*
 * Where a schema writes a message's fields to (protobuf's Writer).
 */
package unnamed;

public interface FieldWriter {
}
