/*
 * The parser that a generated message hands out for its type (protobuf's Parser); it parses through
 * ContextKey.parseFrom and adds no members.
 */
package unnamed;

public interface Parser {
}
