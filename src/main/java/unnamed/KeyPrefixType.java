/*
 * The key output prefix types under the name OutputPrefixTypeSwitchMap reads them by: the
 * constants of OutputPrefixType.
 */
package unnamed;

public final class KeyPrefixType {
    public static final OutputPrefixType TINK = OutputPrefixType.TINK;
    public static final OutputPrefixType LEGACY = OutputPrefixType.LEGACY;
    public static final OutputPrefixType RAW = OutputPrefixType.RAW;
    public static final OutputPrefixType CRUNCHY = OutputPrefixType.CRUNCHY;

    private KeyPrefixType() {
    }

    public static OutputPrefixType[] values() {
        return OutputPrefixType.values();
    }
}
