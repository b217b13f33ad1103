/*
 * The parser of KeyFormat.
 */
package unnamed;

public final class bu0 implements Parser {
}
