/*
 * How a capture session is configured: the standard way, or with a workaround of the given
 * kind.
 */
package unnamed;

public class SessionOption {
    public final int kind;

    public SessionOption(int kind) {
        this.kind = kind;
    }
}
