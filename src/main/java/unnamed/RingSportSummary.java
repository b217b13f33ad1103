/*
 * A protobuf-lite style message holding a sample rate, a duration, two repeated float acceleration
 * lists, and start and end times. Static setters write fields on a given instance and mark
 * presence in bitField0_. The add methods first swap an immutable list for a larger mutable copy
 * and then append. dynamicMethod supplies the initialization flag, message info, new instances,
 * builders and the default instance.
 */
package unnamed;

import java.util.Arrays;

public final class RingSportSummary extends LiteMessageBase implements LiteMessageOrBuilder {
  public RingSportSummary() {
    // Both lists begin as the shared empty list, so the first add always makes a copy.
    accelerationX_ = FloatArrayList.EMPTY_LIST;
    accelerationY_ = FloatArrayList.EMPTY_LIST;
  }
  private int bitField0_;
  private int sampleRate_;
  private int duration_;
  private FloatList accelerationX_;
  private FloatList accelerationY_;
  private int startTime_;
  private int endTime_;
  @Override
  public final Object dynamicMethod(int method, LiteMessageBase arg) {
    // Shifted by one, so method 1 hits case 0. Method 2, like any value without a case, falls
    // through to null.
    switch (method - 1) {
      case 0: {
        return Byte.valueOf((byte) 1);
      }
      case 2: {
          Object[] objects = new Object[] {
            "",
            "",
            "",
            "",
            "",
            "",
            "",
          };
          String info =
              "";
          return new LiteMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new RingSportSummary();
      }
      case 4: {
        return new LiteMessageBuilder(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
    }
    return null;
  }


  private static final RingSportSummary DEFAULT_INSTANCE;
  static {
    RingSportSummary defaultInstance = new RingSportSummary();
    DEFAULT_INSTANCE = defaultInstance;
    LiteMessageBase.registerDefaultInstance(
      RingSportSummary.class, defaultInstance);
  }

  public static void addAccelerationY(RingSportSummary instance, float values) {
    FloatList floatListAccelerationY_ = instance.accelerationY_;
    if (!((AbstractProtobufList) floatListAccelerationY_).isMutable) {
      // Copy into a larger mutable list before adding.
      FloatArrayList current = (FloatArrayList) floatListAccelerationY_;
      int size = current.size;
      // Growth rule: an empty list gets capacity 10, otherwise capacity doubles, so size 10
      // becomes 20.
      int capacity = size == 0 ? 10 : size + size;
      // Doubling can overflow: size 1,200,000,000 gives 2,400,000,000, which wraps negative and so
      // is less than size.
      if (capacity < size) {
        SyntheticFunctions.onCapacityOverflow();
        return;
      }
      // The larger array keeps the old elements and size, so the next add does not copy again.
      instance.accelerationY_ = new FloatArrayList(Arrays.copyOf(current.array, capacity), current.size, true);
    }
    ((FloatArrayList) instance.accelerationY_).addFloat(values);
  }

  public static void setDurationSeconds(RingSportSummary instance, int durationSeconds) {
    // Bit 0x2 marks duration as set.
    instance.bitField0_ |= 0x00000002;
    instance.duration_ = durationSeconds;
  }

  public static LiteMessageBuilder newBuilder() {
    return (LiteMessageBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  /**
   * Same copy-then-append steps as addAccelerationY, applied to the X list.
   */
  public static void addAccelerationX(RingSportSummary instance, float values) {
    FloatList floatListAccelerationX_ = instance.accelerationX_;
    if (!((AbstractProtobufList) floatListAccelerationX_).isMutable) {
      // Copy into a larger mutable list before adding.
      FloatArrayList current = (FloatArrayList) floatListAccelerationX_;
      int size = current.size;
      int capacity = size == 0 ? 10 : size + size;
      if (capacity < size) {
        SyntheticFunctions.onCapacityOverflow();
        return;
      }
      instance.accelerationX_ = new FloatArrayList(Arrays.copyOf(current.array, capacity), current.size, true);
    }
    ((FloatArrayList) instance.accelerationX_).addFloat(values);
  }

  public static void setSampleRate(RingSportSummary instance, int sampleRate) {
    // Bit 0x1 marks sample rate as set.
    instance.bitField0_ |= 0x00000001;
    instance.sampleRate_ = sampleRate;
  }
}
