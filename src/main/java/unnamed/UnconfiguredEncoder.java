/*
 * A shared encoder that refuses every value by throwing the error EncodingErrors builds for it;
 * loading the class also registers a Payload encoder factory in DEFAULT mode.
 */
package unnamed;

public final class UnconfiguredEncoder implements EncodingMarker {
  public static final UnconfiguredEncoder INSTANCE = new UnconfiguredEncoder();

  static {
    Class<Payload> type = Payload.class;
    EncodingMode mode = EncodingMode.DEFAULT;
    EncoderBuilder.register(EncoderBuilder.of(type, new EncoderFactory(1, mode)));
  }

  @Override
  public final void encode(Object instance, Object context) {
    throw EncodingErrors.forValue(instance);
  }
}
