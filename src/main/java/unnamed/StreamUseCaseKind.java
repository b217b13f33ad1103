/*
 * A stream's use case as StreamConfig holds it; StreamUseCase is one.
 */
package unnamed;

public interface StreamUseCaseKind {
}
