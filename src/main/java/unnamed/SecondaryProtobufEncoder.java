/*
 * The map entry fields of the second protobuf writer: the same key (1) and value (2) descriptors
 * as ProtobufDataEncoder's.
 */
package unnamed;

public final class SecondaryProtobufEncoder {
    public static final FieldSpec MAP_KEY_ENTRY_ID = ProtobufDataEncoder.MAP_KEY_ENTRY_ID;
    public static final FieldSpec MAP_VALUE_ENTRY_ID = ProtobufDataEncoder.MAP_VALUE_ENTRY_ID;

    private SecondaryProtobufEncoder() {
    }
}
