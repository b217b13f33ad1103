package unnamed;

/**
 * Adds no members of its own to SuspendAction.
 */
public interface AudioSource extends SuspendAction {
}
