/*
 * Delivers the text of a Wi-Fi scale measurement answer (an 06 packet) to the assembler's listener,
 * when one is set.
 */
package unnamed;

public final class MeasureResultTask implements Runnable {
    public final FrameAssembler assembler;
    public final String text;
    public final DeviceInfo device;

    public MeasureResultTask(FrameAssembler assembler, String text, DeviceInfo device) {
        this.assembler = assembler;
        this.text = text;
        this.device = device;
    }

    @Override
    public void run() {
        SessionCallbacks listener = assembler.listener;
        if (listener != null) {
            listener.onMessage(text);
        }
    }
}
