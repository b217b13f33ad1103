/*
 * How a protobuf field writes its integers: as a plain varint, as a zigzag varint, or as a
 * little-endian fixed-width value (the ordinals 0, 1 and 2 that the writer switches on).
 */
package unnamed;

public enum EncodingMode {
    DEFAULT,
    SIGNED,
    FIXED
}
