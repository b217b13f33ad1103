/*
 * The base of the shared single instances such as SharedIntentHolder.
 */
package unnamed;

public abstract class SingletonBase {
}
