/*
 * ContextKey as the generated messages that take their operations by number see it: a message
 * implements dynamicMethod(int, ProtoMessageBase) with the numbers of ProtoOp.number, and the
 * ProtoOp form hands on to it.
 */
package unnamed;

public abstract class ProtoMessageBase extends ContextKey {
    public abstract Object dynamicMethod(int method, ProtoMessageBase other);

    @Override
    public Object dynamicMethod(ProtoOp op) {
        return dynamicMethod(op.number(), null);
    }
}
