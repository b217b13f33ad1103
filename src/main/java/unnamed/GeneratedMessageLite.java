/*
 * ContextKey as the generated messages that take their operations as MethodToInvoke see it: a
 * message implements i, and the ProtoOp form hands on to it. h makes a builder; r parses bytes into
 * a new message of the default instance's type.
 */
package unnamed;

public abstract class GeneratedMessageLite extends ContextKey {
    public abstract Object i(MethodToInvoke method);

    @Override
    public Object dynamicMethod(ProtoOp op) {
        return i(MethodToInvoke.values()[op.ordinal()]);
    }

    public final Object h() {
        return createBuilder();
    }

    public static GeneratedMessageLite r(GeneratedMessageLite defaultInstance, Collection2 data,
            ExtensionLookup extensionRegistry) throws InvalidProtocolBufferException {
        return (GeneratedMessageLite) parseFrom(defaultInstance, data, extensionRegistry);
    }
}
