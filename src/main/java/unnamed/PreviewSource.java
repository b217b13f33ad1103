/*
 * The camera preview's source, with the characteristics it was configured from.
 */
package unnamed;

public final class PreviewSource {
    public final CharacteristicsSource config;

    public PreviewSource(CharacteristicsSource config) {
        this.config = config;
    }
}
