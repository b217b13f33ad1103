/*
 * A stream's use hint as StreamConfig holds it; StreamUseHint is one.
 */
package unnamed;

public interface StreamUseHintKind {
}
