/*
 * One key of a keyset: its key data, id, status and output prefix type. F starts a builder; w, x,
 * y and z set the data, prefix type, status and id on the message being built; B reads the id.
 */
package unnamed;

public final class e71 {
    public KeyData keyData;
    public int keyId;
    public KeyStatusType status;
    public OutputPrefixType outputPrefixType;

    public static au0 F() {
        return new au0(new e71());
    }

    public static void w(e71 key, KeyData keyData) {
        key.keyData = keyData;
    }

    public static void x(e71 key, OutputPrefixType outputPrefixType) {
        key.outputPrefixType = outputPrefixType;
    }

    public static void y(e71 key, KeyStatusType status) {
        key.status = status;
    }

    public static void z(e71 key, int keyId) {
        key.keyId = keyId;
    }

    public int B() {
        return keyId;
    }
}
