/*
 * Scores a codec; a higher score is preferred.
 */
package unnamed;

public interface CodecScorer {
    int score(Object candidate);
}
