/*
 * The schema of a message's unknown fields: fieldsOf gives the store a message keeps them in.
 */
package unnamed;

public class UnknownFieldsSchema {
    public static UnknownFieldsStore fieldsOf(Object message) {
        return ((ContextKey) message).unknownFields;
    }
}
