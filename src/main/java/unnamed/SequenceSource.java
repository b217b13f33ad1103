/*
 * The sequence that a once-only sequence hands out.
 */
package unnamed;

public interface SequenceSource extends ValueSequence {
}
