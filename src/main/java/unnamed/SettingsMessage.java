/*
 * Lite protocol-buffer style message holding settings fields. A default instance is created and
 * registered with LiteMessage when the class loads. invokeMethod serves the generic runtime by
 * method number, returning the memoized initialization flag, schema info, new instances, a builder
 * or the default instance.
 */
package unnamed;

public final class SettingsMessage extends LiteMessage implements LiteMessageOrBuilder {

    private static final SettingsMessage DEFAULT_INSTANCE;

    private byte memoizedIsInitialized;
    private int bitField0_;
    private EncoderSpec floatValues_;
    private boolean enabled_;
    private IntValueList intValues_;
    private String code_;
    private NestedSettings fieldsStorage;
    private String name_;

    public SettingsMessage() {
        // 2 is distinct from the 0 and 1 that invokeMethod later stores.
        memoizedIsInitialized = (byte) 2;
        intValues_ = IntValueArrayList.EMPTY;
        floatValues_ = FloatArrayList.EMPTY_LIST;
        enabled_ = true;
        name_ = "";
        code_ = "";
    }

    static {
        SettingsMessage defaultInstance = new SettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(SettingsMessage.class, defaultInstance);
    }

    @Override
    public final Object invokeMethod(int method, LiteMessage arg) {

        // Methods are numbered from 1: method 1 reads the flag, 3 returns schema info, 4 a new
        // message, 5 a builder and 6 the default instance. Method 2 and any number above 6 store
        // the flag, 1 for a non-null arg and otherwise 0.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(memoizedIsInitialized);
            default:
                memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] strings = new Object[]{"",
                        "", "", "", "", "", ""
                };
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", strings);
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
