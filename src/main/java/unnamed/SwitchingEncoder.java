/*
 * EncodingMarker whose behavior is chosen by kind. Kinds 1 and 3 write a map entry's key and then
 * its value as two fields, using the key and value specs of SecondaryProtobufEncoder and
 * ProtobufDataEncoder respectively. Kinds 0 and 2, and any unknown kind, throw EncoderFailure
 * naming the value's class. The static instances here cover kinds 0 to 2, while
 * ProtobufDataEncoder creates its own kind 3.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class SwitchingEncoder implements EncodingMarker {
    public static final SwitchingEncoder NOT_FOUND_ENCODER;
    public static final SwitchingEncoder MAP_ENTRY_ENCODER;
    public static final SwitchingEncoder UNSUPPORTED_ENCODER;

    public final int kind;

    static {
        NOT_FOUND_ENCODER = new SwitchingEncoder(0);
        MAP_ENTRY_ENCODER = new SwitchingEncoder(1);
        UNSUPPORTED_ENCODER = new SwitchingEncoder(2);
    }

    public SwitchingEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // For the entry kinds, obj must be a Map.Entry and obj2 an EncoderContext. With
        // ProtobufDataEncoder as the context, add skips defaults, so a null, empty or zero key or
        // value is left out.
        switch (kind) {
            case 0:
                // reads the registry's companion before failing
                EncodersCompanion companion = DefaultEncoders.Companion;
                // getCanonicalName returns null for local and anonymous classes, and both message
                // styles then print "null".
                throw new EncoderFailure("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                EncoderContext context = (EncoderContext) obj2;
                context.add(SecondaryProtobufEncoder.MAP_KEY_ENTRY_ID, entry.getKey());
                context.add(SecondaryProtobufEncoder.MAP_VALUE_ENTRY_ID, entry.getValue());
                return;
            case 2:
                throw new EncoderFailure("Couldn't find encoder for type ".concat(String.valueOf(obj.getClass().getCanonicalName())));
            case 3:
                Map.Entry entry2 = (Map.Entry) obj;
                EncoderContext context2 = (EncoderContext) obj2;
                context2.add(ProtobufDataEncoder.MAP_KEY_ENTRY_ID, entry2.getKey());
                context2.add(ProtobufDataEncoder.MAP_VALUE_ENTRY_ID, entry2.getValue());
                return;
            default:
                throw new EncoderFailure("Couldn't find encoder for type ".concat(String.valueOf(obj.getClass().getCanonicalName())));
        }
    }
}
