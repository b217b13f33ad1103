/*
 * Builder of ProtoRecord.
 */
package unnamed;

/**
 * Passes the ProtoRecord on as MessageBuilder's default instance.
 */
public final class ProtoRecordBuilder extends MessageBuilder {
    public ProtoRecordBuilder(ProtoRecord defaultInstance) {
        super(defaultInstance);
    }
}
