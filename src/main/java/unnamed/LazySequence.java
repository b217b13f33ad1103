/*
 * A sequence whose elements are made as it is iterated.
 */
package unnamed;

import kotlin.sequences.Sequence;

public interface LazySequence extends Sequence {
}
