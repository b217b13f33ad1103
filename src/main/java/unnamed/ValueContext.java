/*
 * The context a value encoder writes its single value through: the field it stands for, whether a
 * default value is skipped, and whether a value was written yet. kind tells the writers' contexts
 * apart and changes nothing here.
 */
package unnamed;

public final class ValueContext {
    public final ProtobufDataEncoder encoder;
    public final int kind;
    public boolean encoded;
    public FieldSpec field;
    public boolean skipDefault;

    public ValueContext(ProtobufDataEncoder encoder, int kind) {
        this.encoder = encoder;
        this.kind = kind;
    }
}
