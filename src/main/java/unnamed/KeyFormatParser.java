/*
 * The parser of KeyFormat.
 */
package unnamed;

public final class KeyFormatParser implements Parser {
}
