/*
 * Reads JSON numbers through a ToNumberPolicy and writes them as Number values. FACTORY wraps a
 * single adapter that uses lazy parsing.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;

import java.io.IOException;

/** Reads and writes JSON numbers, reading them with a number policy. */
public final class NumberTypeAdapter extends TypeAdapter {

  public static final NumberTypeAdapterFactory FACTORY;

  public final ToNumberPolicy toNumberStrategy;

  static {
    final NumberTypeAdapter numberTypeAdapter = new NumberTypeAdapter(ToNumberPolicy.LAZILY_PARSED_NUMBER);
    FACTORY = new NumberTypeAdapterFactory(0, numberTypeAdapter);
  }

  public NumberTypeAdapter(final ToNumberPolicy toNumberStrategy) {
    this.toNumberStrategy = toNumberStrategy;
  }

  @Override
  public final Object read(final JsonReader in) throws IOException {
    final JsonToken token = in.peek();
    switch (token) {
      case NULL:
        // The null is consumed so the reader moves past it before null is returned.
        in.nextNull();
        return null;
      // STRING tokens are accepted too, so a quoted "12" is parsed by the policy just like 12.
      case NUMBER:
      case STRING:
        return toNumberStrategy.readNumber(in);
      default:
        Failures.unexpected("Expecting number, got: ", token);
        return null;
    }
  }

  @Override
  public final void write(final JsonWriter out, final Object value) throws IOException {
    // A non-Number value fails the cast with ClassCastException.
    out.value((Number) value);
  }
}
