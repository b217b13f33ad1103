package unnamed;

import java.util.Arrays;

public final class RingSportSummary extends ub3 implements LiteMessageOrBuilder {
  public RingSportSummary() {
    accelerationX_ = ua3.e0;
    accelerationY_ = ua3.e0;
  }
  private int bitField0_;
  private int sampleRate_;
  private int duration_;
  private gc3 accelerationX_;
  private gc3 accelerationY_;
  private int startTime_;
  private int endTime_;
  @Override
  public final Object m(int method, ub3 arg) {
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
          return new zf3(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new RingSportSummary();
      }
      case 4: {
        return new r33(DEFAULT_INSTANCE);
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
    ub3.h(
      RingSportSummary.class, defaultInstance);
  }

  public static void addAccelerationY(RingSportSummary instance, float values) {
    gc3 floatListAccelerationY_ = instance.accelerationY_;
    if (!((AbstractProtobufList) floatListAccelerationY_).isMutable) {
      // Copy into a larger mutable list before adding.
      ua3 current = (ua3) floatListAccelerationY_;
      int size = current.Z;
      int capacity = size == 0 ? 10 : size + size;
      if (capacity < size) {
        SyntheticFunctions.onCapacityOverflow();
        return;
      }
      instance.accelerationY_ = new ua3(Arrays.copyOf(current.Y, capacity), current.Z, true);
    }
    ((ua3) instance.accelerationY_).h(values);
  }

  public static void setDurationSeconds(RingSportSummary instance, int durationSeconds) {
    instance.bitField0_ |= 0x00000002;
    instance.duration_ = durationSeconds;
  }

  public static r33 newBuilder() {
    return (r33) DEFAULT_INSTANCE.d();
  }

  public static void addAccelerationX(RingSportSummary instance, float values) {
    gc3 floatListAccelerationX_ = instance.accelerationX_;
    if (!((AbstractProtobufList) floatListAccelerationX_).isMutable) {
      // Copy into a larger mutable list before adding.
      ua3 current = (ua3) floatListAccelerationX_;
      int size = current.Z;
      int capacity = size == 0 ? 10 : size + size;
      if (capacity < size) {
        SyntheticFunctions.onCapacityOverflow();
        return;
      }
      instance.accelerationX_ = new ua3(Arrays.copyOf(current.Y, capacity), current.Z, true);
    }
    ((ua3) instance.accelerationX_).h(values);
  }

  public static void setSampleRate(RingSportSummary instance, int sampleRate) {
    instance.bitField0_ |= 0x00000001;
    instance.sampleRate_ = sampleRate;
  }
}
