/*
 * The source a stream's data is read from, as a ResultListener hears of it.
 */
package unnamed;

public interface PayloadSource {
}
