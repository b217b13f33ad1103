/*
 * Stand-in for Play services' logger settings (not served by any registry). The settings a log
 * transport is created with; send only checks that they are there.
 */
package unnamed;

public final class LogConfig {
}
