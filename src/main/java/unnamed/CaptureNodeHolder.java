/*
 * A capture processing node: its input configuration and the reprocessors of its primary and
 * secondary outputs, each set once.
 */
package unnamed;

public final class CaptureNodeHolder {
    public final int kind;
    public Object input;
    public Object primary;
    public Object secondary;

    public CaptureNodeHolder(int kind, boolean unused) {
        this.kind = kind;
    }
}
