/*
 * Parser under the name that KeyFormat2 uses.
 */
package unnamed;

public interface ProtoParser extends Parser {
}
