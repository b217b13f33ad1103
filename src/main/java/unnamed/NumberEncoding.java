/*
 * Another name for the integer encodings of EncodingMode; DEFAULT is the plain varint.
 */
package unnamed;

public final class NumberEncoding {
    public static final EncodingMode DEFAULT = EncodingMode.DEFAULT;
}
