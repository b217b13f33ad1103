/*
 * One scan event: its kind and payload.
 */
package unnamed;

public final class ScanEvent {
    public final int kind;
    public final Object payload;

    public ScanEvent(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
