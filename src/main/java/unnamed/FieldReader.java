/*
 * Where a schema reads a message's fields from (protobuf's Reader).
 */
package unnamed;

public interface FieldReader {
}
