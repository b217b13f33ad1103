/*
 * How emoji spans are made for a text.
 */
package unnamed;

public interface SpanOptions {
}
