/*
 * How a request's reading ended: at the end of the stream, or before it.
 */
package unnamed;

public final class ReadState {
    public final boolean eof;

    public ReadState(boolean eof) {
        this.eof = eof;
    }

    public boolean isEof() {
        return this.eof;
    }
}
