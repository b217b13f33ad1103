/*
 * Steps that the message schemas share.
 */
package unnamed;

public final class SchemaHelpers {
    private SchemaHelpers() {
    }

    // Adds other's unknown fields after message's own; an empty store leaves message as it is.
    public static void mergeUnknownFields(UnknownFieldsSchema schema, Object message, Object other) {
        UnknownFieldsStore extra = UnknownFieldsSchema.fieldsOf(other);
        if (extra.count == 0) {
            return;
        }
        ContextKey target = (ContextKey) message;
        target.unknownFields = UnknownFieldsStore.merge(target.unknownFields, extra);
    }
}
