/*
 * Receives the encoded audio of a writer that streams it instead of writing a file.
 */
package unnamed;

public interface WriterListener {
}
