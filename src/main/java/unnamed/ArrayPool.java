/*
 * Told about each input buffer a codec hands over, and about each output it produces for one.
 */
package unnamed;

public interface ArrayPool {
    void onInputBuffer(InputBuffer inputBuffer);

    void onOutput(int index, InputBuffer inputBuffer, OutputSink outputSink);
}
