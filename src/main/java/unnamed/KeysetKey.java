/*
 * One key of a keyset (Tink's Keyset.Key): its key data, id, status and output prefix type.
 * newBuilder starts a builder; setKeyData, setOutputPrefixType, setStatus and setKeyId set them on
 * the message being built; getKeyId reads the id.
 */
package unnamed;

public final class KeysetKey {
    public KeyData keyData;
    public int keyId;
    public KeyStatusType status;
    public OutputPrefixType outputPrefixType;

    public static InPlaceMessageBuilder newBuilder() {
        return new InPlaceMessageBuilder(new KeysetKey());
    }

    public static void setKeyData(KeysetKey key, KeyData keyData) {
        key.keyData = keyData;
    }

    public static void setOutputPrefixType(KeysetKey key, OutputPrefixType outputPrefixType) {
        key.outputPrefixType = outputPrefixType;
    }

    public static void setStatus(KeysetKey key, KeyStatusType status) {
        key.status = status;
    }

    public static void setKeyId(KeysetKey key, int keyId) {
        key.keyId = keyId;
    }

    public int getKeyId() {
        return keyId;
    }
}
