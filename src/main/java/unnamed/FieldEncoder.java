/*
 * Field encoder type that adds nothing to ValueEncoder.
 */
package unnamed;

public interface FieldEncoder extends ValueEncoder {}
