/*
 * A capture session not yet opened: what a MultiPurposeHolder of a default kind starts with.
 */
package unnamed;

public final class CaptureSessionImpl {
}
