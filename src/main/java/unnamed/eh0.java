/*
 * Kotlin's enum entries under the name PPScaleFootState and ScaleState keep them by: an EnumEntries.
 */
package unnamed;

public interface eh0<E> extends EnumEntries<E> {
}
