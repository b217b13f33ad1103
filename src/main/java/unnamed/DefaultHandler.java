/*
 * A placeholder transport, kind-picked: it stands in until a real one is set, so every call on it
 * throws UnsupportedOperationException.
 */
package unnamed;

public final class DefaultHandler implements Transport {
    public final int kind;

    public DefaultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void flush() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Result2 createRequest(int i, int options) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setListener(Listener listener) {
        throw new UnsupportedOperationException();
    }
}
