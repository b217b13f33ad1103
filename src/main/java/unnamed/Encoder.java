/*
 * Object encoder type that adds nothing to ValueEncoder.
 */
package unnamed;

public interface Encoder extends ValueEncoder {}
