/*
 * The serialized form of an HMAC key: version (field 1), parameters (field 2: hash number in
 * field 1, tag size in field 2) and the key bytes (field 3), in protobuf wire format.
 */
package unnamed;

import java.util.Arrays;

/**
 * Reads an HMAC key from protobuf wire bytes. parseFrom walks the top-level fields with a Reader
 * and opens a second Reader over the nested parameters message. Fields it does not know are
 * skipped by wire type. A field that appears twice keeps its last value. A field that never
 * appears keeps its default: version 0, hash and tag size 0, empty key bytes. Every read checks
 * against the end of its buffer, so truncated or malformed input throws ProtoParseException.
 */
public final class HmacKeyProto {
    private int version;
    /**
     * The one Params object is filled in place, so a second parameters field only overwrites the
     * values it carries.
     */
    private final Params params = new Params();
    private ProtoBytes keyValue = new ProtoBytes(new byte[0]);

    private HmacKeyProto() {
    }

    /**
     * Each tag is a varint packing the field number and the wire type as (field << 3) | type.
     */
    public static HmacKeyProto parseFrom(ProtoBytes data, ExtensionRegistry registry) throws ProtoParseException {
        HmacKeyProto key = new HmacKeyProto();
        Reader reader = new Reader(data.toByteArray());
        while (reader.hasMore()) {
            int tag = (int) reader.varint();
            // 8 is field 1 as a varint, 18 is field 2 length-delimited, 26 is field 3
            // length-delimited.
            switch (tag) {
                case 8:
                    key.version = (int) reader.varint();
                    break;
                case 18: {
                    // The parameters come as embedded bytes, so a separate Reader parses them
                    // without moving past their end.
                    Reader params = new Reader(reader.bytes());
                    while (params.hasMore()) {
                        int paramTag = (int) params.varint();
                        if (paramTag == 8) {
                            key.params.hash = (int) params.varint();
                        } else if (paramTag == 16) {
                            key.params.tagSize = (int) params.varint();
                        } else {
                            // Nested fields other than the hash (8) and the tag size (16) are
                            // skipped.
                            params.skip(paramTag);
                        }
                    }
                    break;
                }
                case 26:
                    key.keyValue = new ProtoBytes(reader.bytes());
                    break;
                default:
                    // Unknown top-level fields are passed over so that newer fields do not break
                    // parsing.
                    reader.skip(tag);
            }
        }
        return key;
    }

    public int getVersion() {
        return version;
    }

    public Params getParams() {
        return params;
    }

    public ProtoBytes getKeyValue() {
        return keyValue;
    }

    public static final class Params {
        private int hash;
        private int tagSize;

        public int getHash() {
            return hash;
        }

        public int getTagSize() {
            return tagSize;
        }
    }

    private static final class Reader {
        private final byte[] data;
        private int position;

        Reader(byte[] data) {
            this.data = data;
        }

        boolean hasMore() {
            return position < data.length;
        }

        /**
         * Takes 7 bits a byte, low group first, while the high bit is set; 0x96 0x01 gives 0x16 |
         * (1 << 7) = 150. Stops after ten bytes.
         */
        long varint() throws ProtoParseException {
            long value = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (position >= data.length) {
                    throw new ProtoParseException("Truncated message.");
                }
                byte b = data[position++];
                value |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return value;
                }
            }
            throw new ProtoParseException("Malformed varint.");
        }

        byte[] bytes() throws ProtoParseException {
            int length = (int) varint();
            // A length that casts to a negative int, or that runs past the remaining bytes, is
            // rejected before copying.
            if (length < 0 || length > data.length - position) {
                throw new ProtoParseException("Truncated message.");
            }
            byte[] result = Arrays.copyOfRange(data, position, position + length);
            position += length;
            return result;
        }

        /** Skips the value of a field of the tag's wire type. */
        void skip(int tag) throws ProtoParseException {
            // The wire type is the tag's low three bits. Types 3 and 4 fall to the default and
            // throw.
            switch (tag & 7) {
                case 0:
                    varint();
                    return;
                case 1:
                    position += 8;
                    break;
                case 2:
                    bytes();
                    return;
                case 5:
                    position += 4;
                    break;
                default:
                    throw new ProtoParseException("Unsupported wire type.");
            }
            // Fixed-size skips only move the position, so an overrun is caught here afterwards.
            if (position > data.length) {
                throw new ProtoParseException("Truncated message.");
            }
        }
    }
}
