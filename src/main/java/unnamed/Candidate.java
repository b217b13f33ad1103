/*
 * One choice for weighted picking: its id, its priority group (lower first) and its weight.
 */
package unnamed;

public final class Candidate {
    public final Object id;
    public final int priority;
    public final int weight;

    public Candidate(Object id, int priority, int weight) {
        this.id = id;
        this.priority = priority;
        this.weight = weight;
    }
}
