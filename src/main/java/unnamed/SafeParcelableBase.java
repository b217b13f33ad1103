/*
 * The Play services name of ParcelableBase: parcelables written field by field through
 * ParcelWriter.
 */
package unnamed;

public abstract class SafeParcelableBase extends ParcelableBase {
}
