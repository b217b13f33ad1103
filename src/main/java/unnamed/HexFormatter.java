/*
 * A one-argument function picked by kind. Kinds 9 and 10 format a byte as two lower-case hex
 * digits. Kinds 7 and 8 format a map entry as key=value for joined log and error texts. Kinds 3
 * and 14 take the reply to a message sent to the Dart side, which needs no handling.
 */
package unnamed;

import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

public final class HexFormatter implements CompletionCallback {
    public final int kind;

    public HexFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 7:
            case 8: {
                Map.Entry entry = (Map.Entry) value;
                return entry.getKey() + "=" + entry.getValue();
            }
            case 9:
            case 10:
                return String.format(Locale.US, "%02x", ((Byte) value) & 0xFF);
            default:
                return Unit.INSTANCE;
        }
    }
}
