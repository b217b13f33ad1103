/*
 * The size classes a camera stream configuration is checked against: preview, record and the
 * maximum sizes (any, 4:3, 16:9, ultra-high resolution), or none that is supported.
 */
package unnamed;

public enum ResolutionMode {
    PREVIEW,
    RECORD,
    MAXIMUM,
    MAXIMUM_4_3,
    MAXIMUM_16_9,
    ULTRA_MAXIMUM,
    NOT_SUPPORT
}
