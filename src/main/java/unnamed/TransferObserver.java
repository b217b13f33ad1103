/*
 * Observes the data transfers of a media source being prepared.
 */
package unnamed;

public interface TransferObserver {
}
