/*
 * Base of a generated lite message that keeps its own default instances (protobuf's
 * GeneratedMessageLite, a name taken here by the MethodToInvoke-shaped base). dynamicMethod runs
 * the numbered generated operations: 1 gives the memoized initialized flag, 3 the message info
 * (LiteMessageInfo), 4 a new empty instance, 5 a new builder (LiteMessageBuilder) and 6 the
 * default instance. registerDefaultInstance records a message class's default instance;
 * createBuilder makes a builder.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class LiteMessageBase {
    private static final Map<Class, LiteMessageBase> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int method, LiteMessageBase arg);

    public static void registerDefaultInstance(Class type, LiteMessageBase defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    public final Object createBuilder() {
        return dynamicMethod(5, null);
    }
}
