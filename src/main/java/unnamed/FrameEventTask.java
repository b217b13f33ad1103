/*
 * Delivers one reassembled configuration result of the Wi-Fi scale to the assembler's listener,
 * when one is set. Kind 3 carries the text of a buffered F501 frame, kinds 4 and 5 report the
 * gathered 0A and 0B texts, and the other kinds are status frames (EF01..EF03 as 0..2, bare F501
 * as 6, F700 as 7, F800 as 8, F900/F901 as 9, EF00 as 10), reported as a warning with their kind.
 */
package unnamed;

public final class FrameEventTask implements Runnable {
    public final FrameAssembler assembler;
    public final Object payload;
    public final int kind;

    public FrameEventTask(FrameAssembler assembler, Object payload, int kind) {
        this.assembler = assembler;
        this.payload = payload;
        this.kind = kind;
    }

    public FrameEventTask(FrameAssembler assembler, int kind) {
        this(assembler, null, kind);
    }

    @Override
    public void run() {
        SessionCallbacks listener = assembler.listener;
        if (listener == null) {
            return;
        }
        switch (kind) {
            case 3:
                listener.onMessage((String) payload);
                return;
            case 4:
                listener.onMessage(assembler.payloadA);
                return;
            case 5:
                listener.onMessage(assembler.payloadB);
                return;
            default:
                listener.onWarning(String.valueOf(kind));
        }
    }
}
