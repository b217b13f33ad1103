/*
 * One use of a resource.
 */
package unnamed;

public interface UsageEvent {}
