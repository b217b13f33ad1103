/*
 * Reads the ring's sport state as it answers a key 1540 read: byte 0 the sport type (0 for none),
 * byte 1 the phase id. A shorter payload or an unknown phase gives null.
 */
package unnamed;

public final class SportStateParser {
    private SportStateParser() {
    }

    public static RingSportState parse(byte[] payload) {
        if (payload.length < 2) {
            return null;
        }
        int rawType = payload[0] & 0xff;
        SportPhase phase = SportPhase.fromId(payload[1] & 0xff);
        if (phase == null) {
            return null;
        }
        return new RingSportState(rawType == 0 ? null : SportTypeCatalog.find(rawType), rawType, phase);
    }
}
