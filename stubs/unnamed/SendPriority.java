/*
 * Stand-in for the Play services transport's Priority (not served by any registry). How urgently an
 * event is uploaded.
 */
package unnamed;

public enum SendPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
