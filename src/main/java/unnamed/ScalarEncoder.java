/*
 * An encoder of a single value, which it writes through the ValueContext it is handed.
 */
package unnamed;

public interface ScalarEncoder extends ValueEncoder {
}
