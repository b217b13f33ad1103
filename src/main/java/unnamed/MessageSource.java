/*
 * A message builder seen from outside: getDefault gives the default instance of the message type
 * it builds, getDelegate the message it is building. Each builder fills in the one it offers; the
 * other throws UnsupportedOperationException.
 */
package unnamed;

public interface MessageSource {
    default ContextKey getDefault() {
        throw new UnsupportedOperationException("not offered by this builder");
    }

    default ProtoMessage getDelegate() {
        throw new UnsupportedOperationException("not offered by this builder");
    }
}
