/*
 * Holds one immutable ring history sample and turns it into an insertion-ordered map. The
 * constructor takes a bitmask that nulls chosen optional readings. toMap writes a time entry and a
 * value first, then only the non-null optional readings, resolving sleepModel to a SleepStage by
 * raw code and from there to a stage name. equals and hashCode cover all seven fields and treat
 * two nulls as equal.
 */
package unnamed;

import java.util.Date;
import java.util.LinkedHashMap;

public final class RingHistoryRecord {

    /**
     * Must be non-null: toMap, equals and hashCode all dereference it without a check.
     */
    public final Date timestamp;

    public final int value;

    public final Integer sleepModel;

    public final Boolean isTemporary;

    /**
     * When present, it replaces value as the map's "value" entry.
     */
    public final Double decimalValue;

    public final Integer systolic;

    public final Integer diastolic;

    // Bits 4..0x40 of defaultsMask replace the matching optional argument with null.
    public RingHistoryRecord(Date timestamp, int value, Integer sleepModel, Boolean isTemporary, Double decimalValue,
            Integer systolic, Integer diastolic, int defaultsMask) {
        // Bits 1 and 2 are never read, so timestamp and value always come through; for example,
        // mask 0x24 nulls sleepModel and systolic and keeps the rest.
        Integer sleepModelArg = (defaultsMask & 4) != 0 ? null : sleepModel;
        Boolean isTemporaryArg = (defaultsMask & 8) != 0 ? null : isTemporary;
        Double decimalValueArg = (defaultsMask & 0x10) != 0 ? null : decimalValue;
        Integer systolicArg = (defaultsMask & 0x20) != 0 ? null : systolic;
        Integer diastolicArg = (defaultsMask & 0x40) != 0 ? null : diastolic;
        this.timestamp = timestamp;
        this.value = value;
        this.sleepModel = sleepModelArg;
        this.isTemporary = isTemporaryArg;
        this.decimalValue = decimalValueArg;
        this.systolic = systolicArg;
        this.diastolic = diastolicArg;
    }

    public final LinkedHashMap toMap() {
        Long time = timestamp.getTime();
        KeyValuePair timeEntry = new KeyValuePair("", time);
        Number decimal = decimalValue;
        // The decimal reading wins over the integer one: value 72 with decimalValue 97.5 yields
        // 97.5, and with decimalValue null it yields the boxed 72.
        Number mapValue = decimal == null ? Integer.valueOf(value) : decimal;
        // The time entry goes in first and value second, so these two keys lead the iteration
        // order; the optional keys follow in the order they are added below.
        LinkedHashMap map = MapHelpers.linkedMapOf(timeEntry, new KeyValuePair("value", mapValue));
        Number systolicValue = systolic;
        if (systolicValue != null) {
            map.put("systolic", systolicValue.intValue());
        }
        Number diastolicValue = diastolic;
        if (diastolicValue != null) {
            map.put("diastolic", diastolicValue.intValue());
        }
        Number sleepModelValue = sleepModel;
        if (sleepModelValue != null) {
            int model = sleepModelValue.intValue();
            map.put("sleepModel", model);
            // Find the sleep stage whose raw value matches the model
            BaseListIterator iterator = new BaseListIterator((BaseList) SleepStage.getEntries());
            SleepStage stage = null;
            // The linear scan stops at the first stage whose raw code equals model; for example,
            // 17 picks SLEEP_ONSET. An unknown model leaves stage null, so only sleepModel is
            // written.
            while (iterator.hasNext()) {
                SleepStage candidate = (SleepStage) iterator.next();
                if (candidate.getValue() == model) {
                    stage = candidate;
                    break;
                }
            }
            if (stage != null) {
                String stageName = null;
                int[] mapping = SleepStageWhenMappings.$SwitchMap$unnamed$SleepStage;
                // The outer switch leaves stageName null for mapped slots 5 and 7, so those stages
                // add no "stage" key; every other slot goes on to the inner switch.
                switch (mapping[stage.ordinal()]) {
                    case 5:
                    case 7:
                        break;
                    default:
                        switch (mapping[stage.ordinal()]) {
                            case 1:
                            case 2:
                            case 7:
                                stageName = "awake";
                                break;
                            case 3:
                                stageName = "deep";
                                break;
                            case 4:
                            case 5:
                                stageName = "light";
                                break;
                            case 6:
                                stageName = "rem";
                                break;
                            default:
                                // A slot outside 1 to 7 calls Failures.noBranchMatched, and if
                                // that call returns, toMap itself returns null instead of a
                                // partial map.
                                Failures.noBranchMatched();
                                return null;
                        }
                        break;
                }
                if (stageName != null) {
                    map.put("stage", stageName);
                }
            }
        }
        Boolean temporary = isTemporary;
        if (temporary != null) {
            map.put("isTemporary", temporary);
        }
        return map;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RingHistoryRecord) {
                RingHistoryRecord record = (RingHistoryRecord) other;
                // Timestamp is compared with equals, value with ==, and the five optional fields
                // through NullSafe.areEqual so that two nulls match.
                if (timestamp.equals(record.timestamp) && value == record.value
                        && NullSafe.areEqual(sleepModel, record.sleepModel)
                        && NullSafe.areEqual(isTemporary, record.isTemporary)
                        && NullSafe.areEqual(decimalValue, record.decimalValue)
                        && NullSafe.areEqual(systolic, record.systolic)
                        && NullSafe.areEqual(diastolic, record.diastolic)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = timestamp.hashCode() * 31;
        result = SharedHelpers.mixHash(value, result, 31);
        // Each null optional field adds 0 before the multiplication by 31, which keeps equal
        // records, including those with matching nulls, at the same hash.
        result = (result + (sleepModel == null ? 0 : sleepModel.hashCode())) * 31;
        result = (result + (isTemporary == null ? 0 : isTemporary.hashCode())) * 31;
        result = (result + (decimalValue == null ? 0 : decimalValue.hashCode())) * 31;
        result = (result + (systolic == null ? 0 : systolic.hashCode())) * 31;
        return result + (diastolic != null ? diastolic.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "RingHistoryRecord(timestamp=" + timestamp + ", value=" + value + ", sleepModel=" + sleepModel
                + ", isTemporary=" + isTemporary + ", decimalValue=" + decimalValue + ", systolic=" + systolic
                + ", diastolic=" + diastolic + ")";
    }
}
