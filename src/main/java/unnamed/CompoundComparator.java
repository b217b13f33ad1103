/*
 * Lexicographic comparator over a primary and a secondary comparator. Its equality and hash are
 * based on the ordered comparator array.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

public final class CompoundComparator extends ComparatorBase implements Serializable {
	public final Comparator[] comparators;

	public CompoundComparator(KeyComparator primary, KeyComparator secondary) {
		super(0);
		this.comparators = new Comparator[]{primary, secondary};
	}

	@Override
	public final int compare(Object left, Object right) {
		for (int i = 0; i < this.comparators.length; i++) {
			int result = this.comparators[i].compare(left, right);
			// The first non-zero result decides. If primary returns 0 and secondary returns -1,
			// the result is -1, and only all zeros give 0.
			if (result != 0) {
				return result;
			}
		}
		return 0;
	}

	@Override
	public final boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (object instanceof CompoundComparator) {
			// Order matters: swapping primary and secondary makes two instances unequal.
			return Arrays.equals(this.comparators, ((CompoundComparator) object).comparators);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return Arrays.hashCode(this.comparators);
	}

	@Override
	public final String toString() {
		return Encoders.concat(new StringBuilder("Ordering.compound("), Arrays.toString(this.comparators), ")");
	}
}
