/*
 * Reads the firmware information the ring answers with (key 516): the firmware version, the model
 * and the UI version as UTF-8 texts separated by zero bytes. The version is required; a missing or
 * empty model or UI version is kept as null.
 */
package unnamed;

import java.util.ArrayList;

public final class FirmwareParser {
    private FirmwareParser() {
    }

    public static RingFirmwareInfo parse(GattFrame frame) {
        byte[] payload = frame.payload;
        ArrayList fields = new ArrayList();
        int start = 0;
        for (int index = 0; index <= payload.length; index++) {
            if (index == payload.length || payload[index] == 0) {
                String text = new String(payload, start, index - start, Charsets2.charset).trim();
                fields.add(text.isEmpty() ? null : text);
                start = index + 1;
            }
        }
        String version = (String) fields.get(0);
        if (version == null) {
            return null;
        }
        String model = fields.size() > 1 ? (String) fields.get(1) : null;
        String uiVersion = fields.size() > 2 ? (String) fields.get(2) : null;
        return new RingFirmwareInfo(version, model, uiVersion);
    }
}
