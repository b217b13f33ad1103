/*
 * A generated message holding two string fields, both empty until set. All framework operations go
 * through dynamicMethod, which picks its action from a small integer id. The one default instance
 * is registered with ProtoMessageBase when the class loads.
 */
package unnamed;

public final class GeneratedMessage extends ProtoMessageBase implements ProtoMessageView {
    private static final GeneratedMessage DEFAULT_INSTANCE = new GeneratedMessage();
    private int bitField0_;
    private String description_ = "";
    private String displayName_ = "";
    /**
     * Starts at 2, meaning not yet computed. Only dynamicMethod's default branch changes it, to 0
     * or 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        ProtoMessageBase.registerDefaultInstance(GeneratedMessage.class, DEFAULT_INSTANCE);
    }

    public static GeneratedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodId, ProtoMessageBase message) {
        // Trace by methodId: 1 returns memoizedIsInitialized; 2 and any unlisted id store 0 or 1
        // depending on whether message is null, then return null; 3 returns schema info; 4 a new
        // empty message; 5 a builder; 6 the default instance.
        switch (methodId - 1) {
            default: {
                methodId = message == null ? 0 : 1;
                this.memoizedIsInitialized = (byte)methodId;
                return null;
            }
            case 4: {
                return new MessageBuilder(5, DEFAULT_INSTANCE);
            }
            case 3: {
                return new GeneratedMessage();
            }
            case 2: {
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 0: 
        }
        return this.memoizedIsInitialized;
    }

    public final String getDescription() {
        return this.description_;
    }

    public final String getDisplayName() {
        return this.displayName_;
    }
}
