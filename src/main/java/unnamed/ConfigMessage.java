/*
 * Lite message type with a mode and a label field whose per-operation behaviour comes from one
 * dispatch method keyed by a small integer. A single default instance is created and registered
 * with the base class when the class loads. The builder, the message-info object and the
 * default-instance request all use that shared instance.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
  private static final ConfigMessage defaultInstance;
  private int bitField0_;
  private int mode_;
  private String label_;

  /**
   * New instances start with mode_ set to a fixed nonzero value and an empty label_.
   */
  public ConfigMessage() {
    this.mode_ = 4369;
    this.label_ = "";
  }

  @Override
  public final Object dynamicMethod(int option, GeneratedMessageBase other) {
    // The option is shifted down by one: 1 gives the byte 1, 3 gives the message info built from
    // the default instance, 4 a new empty message, 5 a builder, 6 the default instance, and 2 or
    // any other value gives null.
    switch (option - 1) {
      case 0:
        return (byte) 1;
      case 1:
      default:
        return null;
      case 2:
        Object[] objects = new Object[]{
                "", "", FieldTypes.MODE_VERIFIER, ""
        };
        ConfigMessage instance = defaultInstance;
        return new RawMessageInfo(instance, "", objects);
      case 3:
      return new ConfigMessage();
      case 4:
      return new MessageBuilder(3, defaultInstance);
      case 5:
        return defaultInstance;
    }
  }

  static {
    // Registers the instance so the base class can find the default by its class.
    ConfigMessage instance = new ConfigMessage();
    defaultInstance = instance;
    GeneratedMessageBase.registerDefaultInstance(ConfigMessage.class, instance);
  }
}
