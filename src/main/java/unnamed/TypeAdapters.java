/*
 * Static table of adapters and adapter factories for common JDK types, all assigned exactly once
 * in the static block on first use of the class. Each StandardAdapter is chosen by its integer
 * argument. A SingleTypeFactory binds one class to an adapter, a PrimitiveTypeFactory takes both a
 * primitive class and its boxed class with a single adapter, and AdapterWrapper with argument 3
 * wraps some adapters before binding.
 */
package unnamed;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Currency;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

public abstract class TypeAdapters {
    public static final SingleTypeFactory stringTypeFactory;
    public static final StandardAdapter bigIntegerFactory;
    public static final SingleTypeFactory atomicIntegerFactory;
    public static final SingleTypeFactory atomicBooleanFactory;
    public static final SingleTypeFactory atomicIntegerArrayFactory;
    public static final SingleTypeFactory bitSetFactory;
    public static final PrimitiveTypeFactory booleanFactory;
    public static final PrimitiveTypeFactory byteFactory;
    public static final PrimitiveTypeFactory shortFactory;
    public static final PrimitiveTypeFactory intFactory;
    public static final StandardAdapter numberFactory;
    public static final PrimitiveTypeFactory charFactory;
    public static final SingleTypeFactory stringBuilderFactory;
    public static final SingleTypeFactory stringBufferFactory;
    public static final SingleTypeFactory urlFactory;
    public static final SingleTypeFactory uriFactory;
    public static final StandardAdapter stringFactory;
    public static final SingleTypeFactory inetAddressFactory;
    public static final SingleTypeFactory uuidFactory;
    public static final SingleTypeFactory currencyFactory;
    public static final MultiTypeFactory calendarFactory;
    public static final SingleTypeFactory localeFactory;
    public static final SingleTypeFactory jsonElementFactory;
    /**
     * Despite its name, this holds a KindFactory built with 5, not an adapter.
     */
    public static final KindFactory jsonElementAdapter;
    public static final StandardAdapter voidAdapter;
    public static final SingleTypeFactory classFactory;

    static {
        // Class, BitSet, the atomic types and Currency are bound through AdapterWrapper(..., 3);
        // the other single-type factories take their StandardAdapter directly.
        classFactory = new SingleTypeFactory(Class.class, new AdapterWrapper(new StandardAdapter(12), 3), 0);
        bitSetFactory = new SingleTypeFactory(BitSet.class, new AdapterWrapper(new StandardAdapter(21), 3), 0);
        // Built as a local first, so only booleanFactory holds it; voidAdapter is a separate
        // StandardAdapter.
        StandardAdapter booleanAdapter = new StandardAdapter(22);
        voidAdapter = new StandardAdapter(23);
        booleanFactory = new PrimitiveTypeFactory(boolean.class, Boolean.class, booleanAdapter);
        byteFactory = new PrimitiveTypeFactory(byte.class, Byte.class, new StandardAdapter(24));
        shortFactory = new PrimitiveTypeFactory(short.class, Short.class, new StandardAdapter(25));
        intFactory = new PrimitiveTypeFactory(int.class, Integer.class, new StandardAdapter(26));
        atomicIntegerFactory = new SingleTypeFactory(AtomicInteger.class, new AdapterWrapper(new StandardAdapter(27), 3), 0);
        atomicBooleanFactory = new SingleTypeFactory(AtomicBoolean.class, new AdapterWrapper(new StandardAdapter(28), 3), 0);
        atomicIntegerArrayFactory = new SingleTypeFactory(AtomicIntegerArray.class, new AdapterWrapper(new StandardAdapter(2), 3), 0);
        // numberFactory, stringFactory and bigIntegerFactory hold bare StandardAdapter instances,
        // not type factories, despite their names.
        numberFactory = new StandardAdapter(3);
        charFactory = new PrimitiveTypeFactory(char.class, Character.class, new StandardAdapter(6));
        // The String class is bound to adapter 7 through stringTypeFactory, while stringFactory
        // separately holds adapter 8.
        StandardAdapter stringAdapter = new StandardAdapter(7);
        stringFactory = new StandardAdapter(8);
        bigIntegerFactory = new StandardAdapter(9);
        stringTypeFactory = new SingleTypeFactory(String.class, stringAdapter, 0);
        stringBuilderFactory = new SingleTypeFactory(StringBuilder.class, new StandardAdapter(10), 0);
        stringBufferFactory = new SingleTypeFactory(StringBuffer.class, new StandardAdapter(11), 0);
        urlFactory = new SingleTypeFactory(URL.class, new StandardAdapter(13), 0);
        uriFactory = new SingleTypeFactory(URI.class, new StandardAdapter(14), 0);
        // InetAddress and JsonNode are the only single-type bindings whose third argument is 1
        // instead of 0.
        inetAddressFactory = new SingleTypeFactory(InetAddress.class, new StandardAdapter(15), 1);
        uuidFactory = new SingleTypeFactory(UUID.class, new StandardAdapter(16), 0);
        currencyFactory = new SingleTypeFactory(Currency.class, new AdapterWrapper(new StandardAdapter(17), 3), 0);
        // Unlike the single-type factories, calendarFactory is a MultiTypeFactory constructed with
        // 2 and an adapter, not with a class.
        calendarFactory = new MultiTypeFactory(2, new StandardAdapter(18));
        localeFactory = new SingleTypeFactory(Locale.class, new StandardAdapter(19), 0);
        jsonElementFactory = new SingleTypeFactory(JsonNode.class, new StandardAdapter(20), 1);
        jsonElementAdapter = new KindFactory(5);
    }
}
