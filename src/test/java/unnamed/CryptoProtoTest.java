package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import org.junit.Test;

/** The protobuf event encoder's wire format, message-info flags, set sizes and key templates. */
public class CryptoProtoTest {
  private static FieldSpec field(int number, EncodingMode mode) {
    return new FieldSpec("f" + number, EncoderBuilder.propertyMap(Payload.class, new EncoderFactory(number, mode)));
  }

  static final class Inner {}

  private static byte[] bytes(int... values) {
    byte[] out = new byte[values.length];
    for (int i = 0; i < values.length; i++) {
      out[i] = (byte) values[i];
    }
    return out;
  }

  @Test
  public void encoderWritesProtobufWireFormat() throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    HashMap objects = new HashMap();
    FieldSpec innerField = field(1, EncodingMode.DEFAULT);
    objects.put(Inner.class, (EncodingMarker) (value, context) -> ((EncoderContext) context).add(innerField, 3L));
    ProtobufDataEncoder encoder = new ProtobufDataEncoder(out, objects, new HashMap(), new FallbackEncoder());
    encoder.add(field(1, EncodingMode.DEFAULT), "hi");
    encoder.add(field(2, EncodingMode.DEFAULT), 150L);
    encoder.add(field(3, EncodingMode.SIGNED), -1L);
    encoder.add(field(4, EncodingMode.FIXED), 1L);
    encoder.add(field(5, EncodingMode.DEFAULT), 0L);
    encoder.add(field(5, EncodingMode.DEFAULT), "");
    LinkedHashMap map = new LinkedHashMap();
    map.put("k", 1);
    encoder.add(field(6, EncodingMode.DEFAULT), map);
    encoder.add(field(7, EncodingMode.DEFAULT), Boolean.TRUE);
    encoder.add(field(8, EncodingMode.DEFAULT), new Inner());
    encoder.add(field(9, EncodingMode.DEFAULT), 1.0f);
    encoder.add(field(10, EncodingMode.DEFAULT), EncodingMode.FIXED);
    byte[] expected = bytes(
        0x0A, 2, 'h', 'i',
        0x10, 0x96, 0x01,
        0x18, 0x01,
        0x21, 1, 0, 0, 0, 0, 0, 0, 0,
        0x32, 5, 0x0A, 1, 'k', 0x10, 1,
        0x38, 1,
        0x42, 2, 0x08, 3,
        0x4D, 0, 0, 0x80, 0x3F,
        0x50, 2);
    assertArrayEquals(expected, out.toByteArray());
    // A type with no encoder falls to the fallback, which refuses it; a field without a config fails.
    try {
      encoder.add(field(1, EncodingMode.DEFAULT), new Object());
      fail();
    } catch (EncoderFailure expected2) {
    }
    try {
      encoder.add(new FieldSpec("bare", new HashMap()), "x");
      fail();
    } catch (EncoderFailure expected3) {
    }
  }

  @Test
  public void messageInfoFlagsDecodeAsVarChars() {
    assertEquals(3, new EncodedMessageInfo(null, "\u0003rest", new Object[0]).flags);
    assertEquals(1 | (2 << 13), new EncodedMessageInfo(null, "\ue001\u0002", new Object[0]).flags);
    assertEquals(1 | (1 << 13) | (2 << 26), new EncodedMessageInfo(null, "\ue001\ue001\u0002", new Object[0]).flags);
  }

  @Test
  public void messageSetSizeCountsEachUnknownFieldOnce() {
    KeyFormat2 message = new KeyFormat2();
    UnknownFieldsStore store = UnknownFieldsStore.create();
    store.add(1234, new Bytes(new byte[3]));
    message.unknownFields = store;
    GeneratedMessageSchema schema = new GeneratedMessageSchema(new UnknownFieldsSchema(), new ExtensionsSchema(), message);
    // Two group tags, the type-id field (tag + varint 154) and the 3-byte message field.
    assertEquals(2 + 1 + 2 + 1 + 1 + 3, schema.serializedSize(message));
    assertEquals(10, store.cachedSize);
  }

  @Test
  public void keyTemplatesMapPrefixesAndHashes() throws Exception {
    assertSame(AesEaxVariant.CRUNCHY, AesEaxKeyTemplates.toOutputPrefixFormat(OutputPrefixType.LEGACY));
    assertSame(AesEaxVariant.NO_PREFIX, AesEaxKeyTemplates.toOutputPrefixFormat(OutputPrefixType.RAW));
    assertSame(AesCtrHmacVariant.TINK, HmacSha256AesCtrKeyTemplates.toOutputPrefixFormat(OutputPrefixType.TINK));
    assertSame(AesCtrHmacHashType.SHA384, HmacSha256AesCtrKeyTemplates.toHashFormat(HashType.SHA384));
    assertSame(AesCtrHmacHashType.SHA224, HmacSha256AesCtrKeyTemplates.toHashFormat(HashType.SHA224));
    assertSame(AesSivVariant.CRUNCHY, AesSivParameters.outputPrefixTypes.get(OutputPrefixType.LEGACY));
    try {
      HmacSha256AesCtrKeyTemplates.toHashFormat(HashType.UNKNOWN_HASH);
      fail();
    } catch (GeneralSecurityException e) {
      assertEquals("Unable to parse HashType: 0", e.getMessage());
    }
    try {
      AesEaxKeyTemplates.toOutputPrefixFormat(OutputPrefixType.UNKNOWN_PREFIX);
      fail();
    } catch (GeneralSecurityException e) {
      assertEquals("Unable to parse OutputPrefixType: 0", e.getMessage());
    }
  }

  @Test
  public void byteSliceReadsInsideItsWindowOnly() {
    ByteArraySlice slice = new ByteArraySlice(new byte[] {0, 1, 2, 3, 4, 5, 6, 7}, 4, 3);
    assertEquals(6, slice.byteAt(2));
    byte[] copy = new byte[2];
    slice.copyTo(2, copy);
    assertArrayEquals(new byte[] {4, 5}, copy);
    try {
      slice.byteAt(3);
      fail();
    } catch (ArrayIndexOutOfBoundsException expected) {
    }
    try {
      new ByteArraySlice(new byte[4], 2, 3);
      fail();
    } catch (IndexOutOfBoundsException expected) {
    }
  }
}
