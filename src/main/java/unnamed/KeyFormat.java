/*
 * A protobuf-lite style message with a key size and a version, whose generic behaviour is
 * dispatched through the single i method on MethodToInvoke. A shared default instance, registered
 * in the static initializer, is handed to builders, to parsing and to message-info creation. The
 * parser is created lazily, and the volatile PARSER field holds it once it is built.
 */
package unnamed;

public final class KeyFormat extends GeneratedMessageLite {
  /**
   * The version is wire field 3 and the key size is field 2, the reverse of the order the fields
   * are declared in.
   */
  public static final int VERSION_FIELD_NUMBER = 3;
  private int version_;
  public static final int KEY_SIZE_FIELD_NUMBER = 2;
  private int keySize_;
  @Override
  public final Object i(MethodToInvoke method) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new KeyFormat();
      }
      case NEW_BUILDER: {
        return new KeyFormatBuilder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          // Field names for the message info, key size first, then version.
          Object[] objects = new Object[] {
            "keySize_",
            "version_",
          };
          String info =
              "";
          return new EncodedMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser parser = PARSER;
        // Double-checked locking: the second read inside the lock stops two threads from each
        // installing their own parser.
        if (parser == null) {
          synchronized (KeyFormat.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new KeyFormatParser();
              PARSER = parser;
            }
          }
        }
        return parser;
    }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // Always reports the message as initialized.
        return Byte.valueOf((byte) 1);
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        // Nothing to store, because initialization is never memoized.
        return null;
      }
      default: {
        SyntheticFunctions.onUnhandledCase();
        return null;
      }
    }
  }


  private static final KeyFormat DEFAULT_INSTANCE;
  static {
    KeyFormat defaultInstance = new KeyFormat();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      KeyFormat.class, defaultInstance);
  }

  private static volatile Parser PARSER;

  /**
   * Returns the key size.
   */
  public int getKeySize() {
    return keySize_;
  }

  /**
   * Writes straight into the given instance, with no presence bit to update.
   */
  public static void setKeySize(KeyFormat instance, int value) {
      instance.keySize_ = value;
  }

  public static KeyFormatBuilder newBuilder() {
    return (KeyFormatBuilder) DEFAULT_INSTANCE.h();
  }

  public static KeyFormat parseFrom(Collection2 data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (KeyFormat) GeneratedMessageLite.r(DEFAULT_INSTANCE, data, extensionRegistry);
  }
}
