/*
 * Thrown by an audio processor's configure for an input format it cannot process.
 */
package unnamed;

public final class UnhandledAudioFormatException extends Exception {
    public final AudioFormat2 inputAudioFormat;

    public UnhandledAudioFormatException(AudioFormat2 inputAudioFormat) {
        super("Unhandled input format: " + inputAudioFormat);
        this.inputAudioFormat = inputAudioFormat;
    }
}
