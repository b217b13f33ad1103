/*
 * A lite message with a string and three long fields. It registers its shared default instance
 * with LiteMessage when the class loads. Its dispatchMethod answers integer codes starting at 1: 1
 * gives byte 1, 2 gives null, 3 gives message info built from the default instance, 4 a new empty
 * record, 5 a builder seeded with the default, 6 the default itself, and any other code null.
 */
package unnamed;

/**
 * Protocol buffer message with one string and three long fields.
 */
public final class ProtoRecord extends LiteMessage
        implements LiteMessageMarker {
    /**
     * Created before the static block runs, so the instance passed to registerDefault is never
     * null.
     */
    private static final ProtoRecord DEFAULT_INSTANCE = new ProtoRecord();
    private int bitField;
    private long timestampA;
    private long timestampB;
    private long timestampC;
    /**
     * Starts as an empty string rather than null.
     */
    private String text = "";

    static {
        LiteMessage.registerDefault(ProtoRecord.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int methodToInvoke, LiteMessage arg1) {
        // Codes are shifted down by one: methodToInvoke 4 becomes case 3 and returns a fresh
        // ProtoRecord, and any value outside 1 to 6 falls to default and returns null.
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects = {"", "", "", "", ""};
                return new EncodedMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new ProtoRecord();
            }
            case 4: {
                return new ProtoRecordBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
