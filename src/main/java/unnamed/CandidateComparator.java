/*
 * Orders candidates by priority, lowest first, and then by id, so equal groups always come out
 * in the same order.
 */
package unnamed;

import java.util.Comparator;

public final class CandidateComparator implements Comparator<Candidate> {
    public final int kind;

    public CandidateComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Candidate first, Candidate second) {
        int byPriority = Integer.compare(first.priority, second.priority);
        if (byPriority != 0) {
            return byPriority;
        }
        return String.valueOf(first.id).compareTo(String.valueOf(second.id));
    }
}
