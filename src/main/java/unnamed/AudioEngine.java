/*
 * The engine an AudioOutputDevice plays its audio through.
 */
package unnamed;

public interface AudioEngine {
}
