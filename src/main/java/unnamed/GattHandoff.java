/*
 * An adopted GattCandidate together with the connection generation it was adopted in.
 */
package unnamed;

public final class GattHandoff {
    public final GattCandidate candidate;
    public final long generation;

    public GattHandoff(GattCandidate candidate, long generation) {
        this.candidate = candidate;
        this.generation = generation;
    }
}
