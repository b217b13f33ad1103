/*
 * Immutable pair of a subtitle parser factory and an earlier parse result.
 */
package unnamed;

public final class ResultPair {
  public final SubtitleParserFactory first;
  public final ParseResult second;
  public ResultPair(SubtitleParserFactory subtitleParserFactory, ParseResult previousResult) {
    this.first = subtitleParserFactory;
    this.second = previousResult;
  }
}
