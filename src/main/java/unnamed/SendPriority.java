/*
 * How urgently an event is uploaded.
 */
package unnamed;

public enum SendPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
