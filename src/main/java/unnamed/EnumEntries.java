/*
 * Kotlin's enum entries: the list of an enum's constants, in declaration order, that an enum class
 * builds once from values(). It is an EntryList under the name the enums here use.
 */
package unnamed;

public interface EnumEntries<E> extends EntryList {
}
