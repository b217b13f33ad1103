package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * A sport state representation containing the sport type and current status.
 */
public final class RingSportState {
  /**
   * The sport type.
   */
  public final RingSportType type;

  /**
   * The raw sport type value.
   */
  public final int rawType;

  /**
   * The current sport status.
   */
  public final SportPhase status;

  /**
   * Constructs an state object
   *
   * @param type the sport type
   * @param rawType the raw sport type value
   * @param status the sport status
   */
  public RingSportState(RingSportType type, int rawType, SportPhase status) {
    this.type = type;
    this.rawType = rawType;
    this.status = status;
  }

  public Map toMap() {
    String type2 = "unknown";
    RingSportType ringSportType = this.type;
    if (ringSportType != null) {
      Map<Integer, String> map = RingSportType.LABELS;
      int i = ringSportType.wireValue;
      String it = map.get(i);
      if (it == null) {
        type2 = EncodingErrors.fallbackName(i, "sportMode");
      } else {
        type2 = it;
      }
    }
    return MapsKt.mapOf(new Pair[] {new Pair("sportType", type2), new Pair("rawSportType", Integer.valueOf(this.rawType)), new Pair("status", this.status.getLabel()), new Pair("rawStatus", this.status.getRawValue())});
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof RingSportState)) {
      return false;
    }
    RingSportState that = (RingSportState) other;
    if (!Intrinsics.areEqual(this.type, that.type)) {
      return false;
    } else if (this.rawType != that.rawType) {
      return false;
    } else {
      return this.status == that.status;
    }
  }

  @Override
  public int hashCode() {
    int value = this.type == null ? 0 : Integer.hashCode(this.type.wireValue);
    int hash = value * 31;
    hash = EncodingErrors.combineHash(rawType, hash, 31);
    return status.hashCode() + hash;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("RingSportState(");
    sb.append("type=");
    sb.append(type);
    sb.append(", ");
    sb.append("rawType=");
    sb.append(this.rawType);
    sb.append(", ");
    sb.append("status=");
    sb.append(this.status);
    sb.append(")");
    return sb.toString();
  }
}
