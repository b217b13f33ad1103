/*
 * The parser of a generated message type that has no parser of its own.
 */
package unnamed;

public final class DefaultProtoParser implements ProtoParser {
}
