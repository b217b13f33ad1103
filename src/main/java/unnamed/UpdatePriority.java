/*
 * The priority a capture request parameter update is made at.
 */
package unnamed;

public enum UpdatePriority {
    DEFAULT
}
