/*
 * Where an audio encoder's output goes: a container file at a path, or a stream handed to a
 * WriterListener. AudioFormatFactory makes the one its format needs.
 */
package unnamed;

public interface AudioWriter {
}
