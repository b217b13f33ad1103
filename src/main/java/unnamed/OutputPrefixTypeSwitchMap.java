/*
 * Maps each KeyPrefixType ordinal to a fixed case number: 1 TINK, 2 CRUNCHY, 3 LEGACY, 4 RAW. This
 * lets a switch over the enum use stable ints; any constant missing at runtime is skipped through
 * NoSuchFieldError.
 */
package unnamed;

public abstract class OutputPrefixTypeSwitchMap {
    /**
     * The array is sized by the enum's value count, so any ordinal not assigned below stays 0.
     */
    public static final int[] $SwitchMap$unnamed$KeyPrefixType = new int[KeyPrefixType.values().length];

    static {
        try {
            $SwitchMap$unnamed$KeyPrefixType[KeyPrefixType.TINK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$KeyPrefixType[KeyPrefixType.CRUNCHY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$KeyPrefixType[KeyPrefixType.LEGACY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$KeyPrefixType[KeyPrefixType.RAW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }

    public OutputPrefixTypeSwitchMap() {
        super();
    }
}
