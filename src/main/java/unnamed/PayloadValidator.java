/*
 * Checks a sensor payload in two steps: its length must fit the record size of its type, then the
 * KIND_10 parser must get usable records from it. Type 1308 is checked by RecordDecoder in both
 * steps instead.
 */
package unnamed;

import java.util.Objects;
import java.util.Set;

public abstract class PayloadValidator {
    public static final Set supportedDataTypes = ByteUtils2.setOf(new String[]{
            "activityToday",
            "activity",
            "heartRate",
            "bloodPressure",
            "bloodOxygen",
            "hrv",
            "stress",
            "sportReport",
            "temperature",
            "bloodSugar",
            "sleep"
    });

    public static boolean isValidPayload(int recordType, byte[] payload) {
        SubtitleParserFactory KIND10Parser = SubtitleParserFactory.KIND_10;
        Objects.requireNonNull(payload);

        // Each record type has a fixed record size the payload must be a multiple of
        switch (recordType) {
            case 1282:
                if (payload.length % 16 != 0) return false;
                break;
            case 1285:
                if (payload.length % 7 != 0) return false;
                break;
            case 1306:
                if (payload.length % 16 != 0) return false;
                break;
            case 1308:
                if (RecordDecoder.decode(payload) == null) return false;
                break;
            default:
                // Unlisted types, 1288 included, need whole 6-byte records.
                if (payload.length % 6 != 0) return false;
                break;
        }

        // An empty payload that passed the checks above counts as valid without parsing.
        if (payload.length == 0) return true;

        return switch (recordType) {
            case 1282 -> KIND10Parser.parseSingle(payload) != null;
            case 1285 -> !KIND10Parser.parseStates(payload).isEmpty();
            // Every 6-byte record must parse: for example, a 12-byte payload passes only if
            // parseRecordsWithCode returns exactly 2 records.
            case 1288 -> KIND10Parser.parseRecordsWithCode(recordType, payload).size() == payload.length / 6;
            case 1306 -> KIND10Parser.parseSummary(60, payload) != null;
            case 1308 -> RecordDecoder.decode(payload) != null;
            default -> !KIND10Parser.parseRecordsWithCode(recordType, payload).isEmpty();
        };
    }
}
