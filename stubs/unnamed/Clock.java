/*
 * Stand-in for the Play services transport's Clock (not served by any registry). A clock that the
 * event transport hands to its backends along with the context; no caller reads one yet, so it
 * declares no members.
 */
package unnamed;

public interface Clock {
}
