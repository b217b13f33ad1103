/*
 * An immutable value holding a monitoring window, from a start hour and minute to an end hour and
 * minute, along with an interval in minutes and an on/off flag. equals, hashCode and toString all
 * cover the same six fields, so configs with equal fields compare equal and hash alike.
 */
package unnamed;

public final class RingMonitoringConfig {
  public final boolean enabled;

  public final int startHour;

  public final int startMinute;

  public final int endHour;

  public final int endMinute;

  public final int intervalMinutes;

  /**
   * No range checks are done, so any hour, minute or interval is stored as given.
   */
  public RingMonitoringConfig(boolean enabled, int startHour, int startMinute, int endHour, int endMinute, int intervalMinutes) {
    this.enabled = enabled;
    this.startHour = startHour;
    this.startMinute = startMinute;
    this.endHour = endHour;
    this.endMinute = endMinute;
    this.intervalMinutes = intervalMinutes;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof RingMonitoringConfig)) {
      return false;
    }
    RingMonitoringConfig that = (RingMonitoringConfig) other;
    // Fields are compared in declaration order, and the first difference returns false.
    if (this.enabled != that.enabled) {
      return false;
    } else if (this.startHour != that.startHour) {
      return false;
    } else if (this.startMinute != that.startMinute) {
      return false;
    } else if (this.endHour != that.endHour) {
      return false;
    } else if (this.endMinute != that.endMinute) {
      return false;
    } else {
      return this.intervalMinutes == that.intervalMinutes;
    }
  }

  @Override
  public int hashCode() {
    // The hash starts from enabled times 31, and each later field is folded in through combineHash
    // in the same order that equals compares them.
    int result = Boolean.hashCode(enabled) * 31;
    result = EncodingErrors.combineHash(startHour, result, 31);
    result = EncodingErrors.combineHash(startMinute, result, 31);
    result = EncodingErrors.combineHash(endHour, result, 31);
    result = EncodingErrors.combineHash(endMinute, result, 31);
    // intervalMinutes is added last, with no further multiply.
    return Integer.hashCode(intervalMinutes) + result;
  }

  @Override
  public String toString() {
    // Produces, for example, RingMonitoringConfig(enabled=true, startHour=22, startMinute=0,
    // endHour=6, endMinute=30, intervalMinutes=15).
    StringBuilder sb = new StringBuilder();
    sb.append("RingMonitoringConfig(");
    sb.append("enabled=");
    sb.append(this.enabled);
    sb.append(", ");
    sb.append("startHour=");
    sb.append(this.startHour);
    sb.append(", ");
    sb.append("startMinute=");
    sb.append(this.startMinute);
    sb.append(", ");
    sb.append("endHour=");
    sb.append(this.endHour);
    sb.append(", ");
    sb.append("endMinute=");
    sb.append(this.endMinute);
    sb.append(", ");
    sb.append("intervalMinutes=");
    sb.append(this.intervalMinutes);
    sb.append(")");
    return sb.toString();
  }
}
