/*
 * What the shared cache keeps about the platform.
 */
package unnamed;

public final class PlatformInfo {}
