/*
 * Marker type that adds nothing to ValueEncoder.
 */
package unnamed;

public interface EncodingMarker extends ValueEncoder {}
