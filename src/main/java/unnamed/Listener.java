/*
 * What a media stream tells its player about seeking: its duration (-9223372036854775807 when
 * unknown) and, through getTracks, whether it can be sought.
 */
package unnamed;

public interface Listener {
    long getDuration();

    boolean getTracks();
}
