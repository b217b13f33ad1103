/*
 * Sequence whose iterator can be obtained only once.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceSequence implements ValueSequence {
	public final AtomicReference sequence;

	@Override
	public final Iterator iterator() {
		// getAndSet hands the source to exactly one caller, even across threads. Every later call
		// reaches the illegal-state error.
		ValueSequence andSet = (ValueSequence) sequence.getAndSet(null);
		if (andSet != null) {
			return andSet.iterator();
		}
		Errors.illegalState("This sequence can be consumed only once.");
		return null;
	}

	public OnceSequence(SequenceSource sequence) {
		this.sequence = new AtomicReference<>(sequence);
	}
}
