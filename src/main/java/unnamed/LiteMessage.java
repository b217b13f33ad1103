/*
 * A message type with a bit field, status and timestamp; its static block registers a shared
 * default instance with BaseMessage, and dynamicMethod answers the numbered requests made through
 * the base class.
 */
package unnamed;

public class LiteMessage extends BaseMessage implements LiteMessageMarker {
    /**
     * Created before the static block runs, so the registration always sees a non-null instance.
     */
    private static final LiteMessage DEFAULT_INSTANCE = new LiteMessage();
    private int bitField0;
    private int status;
    private long timestamp;

    static {
        BaseMessage.registerDefaultInstance(LiteMessage.class, DEFAULT_INSTANCE);
    }

    public static void registerDefault(Class type, LiteMessage instance) {
        registerDefaultInstance(type, instance);
    }

    // A message class built on this one answers with its own table.
    public Object dispatchMethod(int method, LiteMessage other) {
        return invokeMethod(method, other);
    }

    public Object invokeMethod(int method, LiteMessage other) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, BaseMessage other) {
        if (getClass() != LiteMessage.class) return dispatchMethod(methodToInvoke, (LiteMessage) other);
        // Request numbers are offset by one: 1 returns byte 1, 3 the field table, 4 a new
        // instance, 5 a wrapper with selector 23 and 6 the default; 2 and any other number return
        // null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", MessageFields.INFO, ""};
                return new FieldTableInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new LiteMessage();
            case 4:
                return new MessageWrapper(23, DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
