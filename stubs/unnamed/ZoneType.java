/*
 * Stand-in for the lefu scale SDK's time zone type of a scale clock (the SDK is not served by any registry).
 */
package unnamed;

public enum ZoneType {
    PPZoneTypeSystem,
    PPZoneTypeUTC
}
