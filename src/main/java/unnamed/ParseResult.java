/*
 * The second part of a merged configuration pair, kept from the earlier configuration when a new
 * one leaves it unset.
 */
package unnamed;

public final class ParseResult {
}
