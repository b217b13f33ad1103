/*
 * The check that a health alert queue's archive owner id passes before it names the queue.
 */
package unnamed;

public final class QueueNames {
    public static final ValidationUtil validator = ArchiveOwnerIds.INSTANCE;
}
