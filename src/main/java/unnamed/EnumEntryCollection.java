/*
 * Kotlin's enum entries under the name ScaleImpedanceState keeps them by: an EnumEntries.
 */
package unnamed;

public interface EnumEntryCollection<E> extends EnumEntries<E> {
}
