/*
 * The phase of a sport session on the ring, with the id the ring uses on the wire and the label
 * the host sees.
 */
package unnamed;

public enum SportPhase {
    IDLE(0, "idle"),
    STARTED(1, "started"),
    PAUSED(2, "paused"),
    RESUMED(3, "resumed"),
    ENDED(4, "ended");

    private final int id;
    private final String label;

    SportPhase(int id, String label) {
        this.id = id;
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public int getRawValue() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    /**
     * The phase with this wire id, or null.
     */
    public static SportPhase fromId(int id) {
        for (SportPhase phase : values()) {
            if (phase.id == id) {
                return phase;
            }
        }
        return null;
    }
}
