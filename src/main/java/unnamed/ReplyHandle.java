/*
 * The reply a successful request produced.
 */
package unnamed;

public interface ReplyHandle {
}
