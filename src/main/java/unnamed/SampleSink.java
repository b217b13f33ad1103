/*
 * Takes samples one at a time.
 */
package unnamed;

public interface SampleSink {
    void onSample(SampleData sample);
}
