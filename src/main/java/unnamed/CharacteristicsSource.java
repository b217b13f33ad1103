/*
 * The characteristics of a camera; factory records the characteristics sources that are
 * registered.
 */
package unnamed;

public interface CharacteristicsSource {
    ConfigFactory factory = new ConfigFactory();
}
