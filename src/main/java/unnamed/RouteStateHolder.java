/*
 * The state of a route coordination.
 */
package unnamed;

public final class RouteStateHolder {}
