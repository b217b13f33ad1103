/*
 * The JSON adapters for common JDK types, one kind each: 2 AtomicIntegerArray, 3 Number (as a
 * long), 6 Character, 7 String, 8 BigDecimal, 9 BigInteger, 10 StringBuilder, 11 StringBuffer,
 * 12 Class (refused both ways), 13 URL, 14 URI, 15 InetAddress, 16 UUID, 17 Currency, 18 Calendar,
 * 19 Locale, 20 JsonNode, 21 BitSet, 22 Boolean, 23 Boolean written as a string, 24 Byte, 25 Short,
 * 26 Integer, 27 AtomicInteger and 28 AtomicBoolean. A JSON null reads as null and null writes as
 * a JSON null.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

public final class StandardAdapter extends TypeAdapter<Object> {
    /**
     * CALENDAR_FIELDS and CALENDAR_UNITS are parallel: index i gives the JSON key and its Calendar
     * field, and both read and write walk them in step, so changing one without the other pairs
     * keys with the wrong fields.
     */
    private static final String[] CALENDAR_FIELDS = {"year", "month", "dayOfMonth", "hourOfDay", "minute", "second"};
    private static final int[] CALENDAR_UNITS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    /**
     * In read, any kind without its own case, 28 included, falls to the default and reads as an
     * AtomicBoolean.
     */
    public final int kind;

    public StandardAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // Checked before the null token, so kind 12 refuses even a JSON null.
        if (kind == 12) {
            throw new UnsupportedOperationException("Attempted to deserialize a java.lang.Class. Forgot to register a type adapter?");
        }
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        switch (kind) {
            case 2: {
                // Values are gathered in a list first because an AtomicIntegerArray's length is
                // fixed at construction and the count is known only at the array's end.
                List<Integer> values = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    values.add(in.nextInt());
                }
                in.endArray();
                AtomicIntegerArray array = new AtomicIntegerArray(values.size());
                for (int i = 0; i < values.size(); i++) {
                    array.set(i, values.get(i));
                }
                return array;
            }
            case 3:
                // Android's nextLong fails on a value it cannot represent exactly as a long, such
                // as 1.5.
                return in.nextLong();
            case 6: {
                String text = in.nextString();
                // Empty text or text of two or more characters, such as "ab", is refused.
                if (text.length() != 1) {
                    throw new IllegalStateException("Expecting character, got: " + text);
                }
                return text.charAt(0);
            }
            case 7:
                // A JSON true reads as the string "true"; nextString also returns a number as its
                // text.
                return in.peek() == JsonToken.BOOLEAN ? Boolean.toString(in.nextBoolean()) : in.nextString();
            case 8:
                return new BigDecimal(in.nextString());
            case 9:
                return new BigInteger(in.nextString());
            case 10:
                return new StringBuilder(in.nextString());
            case 11:
                return new StringBuffer(in.nextString());
            case 13: {
                String text = in.nextString();
                // The literal text "null" gives a null URL, apart from the JSON null handled
                // above.
                return "null".equals(text) ? null : new URL(text);
            }
            case 14: {
                String text = in.nextString();
                try {
                    return "null".equals(text) ? null : new URI(text);
                } catch (URISyntaxException e) {
                    throw new IOException(e);
                }
            }
            case 15:
                // getByName takes an IP literal as is but may query DNS for a host name.
                return InetAddress.getByName(in.nextString());
            case 16:
                return UUID.fromString(in.nextString());
            case 17:
                return Currency.getInstance(in.nextString());
            case 18: {
                int[] values = new int[CALENDAR_FIELDS.length];
                in.beginObject();
                // Unknown names are read and ignored, and a field that never appears stays 0;
                // month is Calendar.MONTH, which counts from 0, so 0 is January.
                while (in.hasNext()) {
                    String name = in.nextName();
                    int value = in.nextInt();
                    for (int i = 0; i < CALENDAR_FIELDS.length; i++) {
                        if (CALENDAR_FIELDS[i].equals(name)) {
                            values[i] = value;
                        }
                    }
                }
                in.endObject();
                return new GregorianCalendar(values[0], values[1], values[2], values[3], values[4], values[5]);
            }
            case 19: {
                // The limit of 3 keeps further underscores in the variant: "en_US_POSIX_X" gives
                // language en, country US and variant POSIX_X.
                String[] parts = in.nextString().split("_", 3);
                return parts.length == 1 ? new Locale(parts[0]) : parts.length == 2 ? new Locale(parts[0], parts[1]) : new Locale(parts[0], parts[1], parts[2]);
            }
            case 20:
                return new JsonNode(JsonNode.readValue(in));
            case 21: {
                BitSet bits = new BitSet();
                in.beginArray();
                // i counts array positions, so element i decides bit i; a true or a nonzero number
                // sets it, so [0, true, 3] sets bits 1 and 2.
                for (int i = 0; in.hasNext(); i++) {
                    JsonToken token = in.peek();
                    boolean set = token == JsonToken.BOOLEAN ? in.nextBoolean() : in.nextInt() != 0;
                    if (set) {
                        bits.set(i);
                    }
                }
                in.endArray();
                return bits;
            }
            case 22:
                // Accepts a JSON boolean or a string; parseBoolean gives true only for "true" in
                // any case, and false for any other text.
                return in.peek() == JsonToken.STRING ? Boolean.parseBoolean(in.nextString()) : in.nextBoolean();
            case 23:
                return Boolean.valueOf(in.nextString());
            case 24:
                // The narrowing cast keeps the low bits: 300 becomes 44 as a byte, and in the next
                // case 70000 becomes 4464 as a short.
                return (byte) in.nextInt();
            case 25:
                return (short) in.nextInt();
            case 26:
                return in.nextInt();
            case 27:
                return new AtomicInteger(in.nextInt());
            default:
                return new AtomicBoolean(in.nextBoolean());
        }
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (kind == 12) {
            throw new UnsupportedOperationException("Attempted to serialize java.lang.Class: " + ((Class) value).getName() + ". Forgot to register a type adapter?");
        }
        // Comes after the kind 12 check, so kind 12 throws even for a null value.
        if (value == null) {
            out.nullValue();
            return;
        }
        switch (kind) {
            case 2: {
                AtomicIntegerArray array = (AtomicIntegerArray) value;
                out.beginArray();
                for (int i = 0; i < array.length(); i++) {
                    out.value(array.get(i));
                }
                out.endArray();
                return;
            }
            case 3:
            case 8:
            case 9:
            case 24:
            case 25:
            case 26:
                out.value((Number) value);
                return;
            case 15:
                // getHostAddress writes the numeric address, so a host name read in comes back out
                // as address text.
                out.value(((InetAddress) value).getHostAddress());
                return;
            case 17:
                out.value(((Currency) value).getCurrencyCode());
                return;
            case 18: {
                Calendar calendar = (Calendar) value;
                out.beginObject();
                // Writes the six keys in the order read looks them up, each from its paired
                // Calendar field.
                for (int i = 0; i < CALENDAR_FIELDS.length; i++) {
                    out.name(CALENDAR_FIELDS[i]).value(calendar.get(CALENDAR_UNITS[i]));
                }
                out.endObject();
                return;
            }
            case 20:
                JsonNode.writeValue(out, ((JsonNode) value).value);
                return;
            case 21: {
                BitSet bits = (BitSet) value;
                out.beginArray();
                // BitSet.length is one past the highest set bit, so trailing clear bits are
                // dropped: a set holding only bit 1 writes [0, 1].
                for (int i = 0; i < bits.length(); i++) {
                    out.value(bits.get(i) ? 1 : 0);
                }
                out.endArray();
                return;
            }
            case 22:
                out.value((Boolean) value);
                return;
            case 27:
                out.value(((AtomicInteger) value).get());
                return;
            case 28:
                out.value(((AtomicBoolean) value).get());
                return;
            default:
                // Characters, strings and builders, URL, URI, UUID, Locale and kind 23 write their
                // text.
                out.value(value.toString());
        }
    }
}
