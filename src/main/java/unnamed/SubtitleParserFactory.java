/*
 * Turns fixed-size binary records into dated samples, measurements, states and daily summaries,
 * and also serves as a subtitle decoder factory and several small interface implementations. Each
 * record begins with a 4-byte big-endian seconds count that readTimestamp turns into a Date.
 * parseRecord joins that timestamp with byte 4 and the three values parseTriple reads from the
 * rest of a 16-byte record; parseRecords and parseSummary build on parseRecord.
 * hasQuarterHourSpacing decides whether a set of times sits on a 15-minute grid, which changes how
 * samples are slotted. The other interface methods are independent of each other; they share only
 * the instance's mode and the lazily created static singletons.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * One class carries every listed interface; apart from the record parsers, which call each other,
 * each interface method stands alone, and the only per-instance state is mode.
 */
public final class SubtitleParserFactory implements ByteSource, ArrayPool, FormatSupport, Marker, Closeable, WebViewProviderBoundary, ObjectConstructor, UriLoader, EncoderConfigurator, CueDecoderFactory {

    /**
     * Filled lazily by getInstance() with a mode-0 object; it stays null until that method runs.
     */
    public static SubtitleParserFactory instance;

    /**
     * Prebuilt shared instances; within this class only construct() branches on mode, so these
     * differ only where other code checks mode or compares identity.
     */
    public static final SubtitleParserFactory MODE_1 = new SubtitleParserFactory(1);

    public static final SubtitleParserFactory MODE_2 = new SubtitleParserFactory(2);

    public static final SubtitleParserFactory MODE_3 = new SubtitleParserFactory(3);

    /**
     * A zero-length array has no elements to change, so getStrings() can hand out this one
     * instance on every call.
     */
    public static final String[] EMPTY_STRINGS = new String[0];

    public static final SubtitleParserFactory MODE_5 = new SubtitleParserFactory(5);

    public static final SubtitleParserFactory MODE_6 = new SubtitleParserFactory(6);

    public static final SubtitleParserFactory MODE_7 = new SubtitleParserFactory(7);

    public static final SubtitleParserFactory MODE_8 = new SubtitleParserFactory(8);

    /**
     * These six constants share mode 9 but are distinct objects, so comparisons by reference tell
     * them apart while construct() treats them alike.
     */
    public static final SubtitleParserFactory MODE_9_FIRST = new SubtitleParserFactory(9);

    public static final SubtitleParserFactory MODE_9_SECOND = new SubtitleParserFactory(9);

    public static final SubtitleParserFactory MODE_9_THIRD = new SubtitleParserFactory(9);

    public static final SubtitleParserFactory MODE_9_FOURTH = new SubtitleParserFactory(9);

    public static final SubtitleParserFactory MODE_9_FIFTH = new SubtitleParserFactory(9);

    public static final SubtitleParserFactory MODE_9_SIXTH = new SubtitleParserFactory(9);

    /** The mode-9 constants under the camera output type names that HealthAlertStore compares. */
    public static final SubtitleParserFactory SURFACE = MODE_9_FIRST;

    public static final SubtitleParserFactory SURFACE_HOLDER = MODE_9_SECOND;

    public static final SubtitleParserFactory SURFACE_TEXTURE = MODE_9_THIRD;

    public static final SubtitleParserFactory MEDIA_RECORDER = MODE_9_FOURTH;

    public static final SubtitleParserFactory MEDIA_CODEC = MODE_9_FIFTH;

    public static final SubtitleParserFactory FORMAT_AND_SIZE = MODE_9_SIXTH;

    public static final SubtitleParserFactory MODE_10 = new SubtitleParserFactory(10);

    /** MODE_10 under the name PayloadValidator reads it by. */
    public static final SubtitleParserFactory KIND_10 = MODE_10;

    public static final SubtitleParserFactory MODE_11 = new SubtitleParserFactory(11);

    public static final SubtitleParserFactory MODE_12 = new SubtitleParserFactory(12);

    public static final SubtitleParserFactory MODE_13 = new SubtitleParserFactory(13);

    /**
     * Fixed at construction; construct() picks the collection type it returns from this value.
     */
    public final int mode;

    public SubtitleParserFactory(int mode) {
        this.mode = mode;
    }

    /** Reads the three big-endian values that follow the timestamp in a 16-byte record. */
    public static RecordTriple parseTriple(int offset, byte[] bytes) {
        // The whole 16-byte record must fit, so a record cut short at the end of the array returns
        // null instead of throwing.
        if (offset >= 0 && offset + 16 <= bytes.length) {
            // Bytes 5 to 7 form the first value; bytes 0 to 4 hold the timestamp and the byte that
            // parseRecord reads on its own.
            Long firstValue = readUnsigned(bytes, offset + 5, 3);
            if (firstValue != null) {
                int longValue = (int) firstValue.longValue();
                // Bytes 8 to 11 and then bytes 12 to 15 give the second and third values, each an
                // unsigned 4-byte number.
                Long secondValue = readUnsigned(bytes, offset + 8, 4);
                if (secondValue != null) {
                    long longValue2 = secondValue.longValue();
                    Long thirdValue = readUnsigned(bytes, offset + 12, 4);
                    if (thirdValue != null) {
                        long longValue3 = thirdValue.longValue();
                        // Adding 5000 before dividing rounds to the nearest unit of 10000, so a
                        // raw 123456 becomes (123456 + 5000) / 10000 = 12 and a raw 125000 becomes
                        // 13.
                        long rounded = (longValue2 + 5000L) / 10000L;
                        // Caps the quotient at Integer.MAX_VALUE so the cast to int cannot wrap to
                        // a negative number.
                        if (rounded > 2147483647L) {
                            rounded = 2147483647L;
                        }
                        int second = (int) rounded;
                        // The third value is truncated, not rounded: a raw 129999 becomes 12.
                        long truncated = longValue3 / 10000L;
                        if (truncated > 2147483647L) {
                            truncated = 2147483647L;
                        }
                        return new RecordTriple(longValue, second, (int) truncated);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Checks that all dates fall on quarter-hour boundaries and that the gaps between the distinct
     * sorted times are multiples of 15 minutes. Unless {@code allowSparse} is set, at least two gaps
     * must be exactly 15 minutes.
     */
    public static boolean hasQuarterHourSpacing(ArrayList dates, boolean allowSparse) {
        // Calendar.getInstance() uses the default time zone, so the minute and second checks below
        // apply to local wall-clock time.
        Calendar instance = Calendar.getInstance();
        if (!dates.isEmpty()) {
            Iterator it = dates.iterator();
            while (it.hasNext()) {
                instance.setTime((Date) it.next());
                // Fields 12, 13 and 14 are MINUTE, SECOND and MILLISECOND; a time such as 10:20:00
                // or 10:15:30 fails here at once.
                if (instance.get(12) % 15 != 0 || instance.get(13) != 0 || instance.get(14) != 0) {
                    return false;
                }
            }
        }
        ArrayList times = new ArrayList<>(CollectionsUtil.copyOf(dates));
        Iterator it2 = dates.iterator();
        while (it2.hasNext()) {
            times.add(Long.valueOf(((Date) it2.next()).getTime()));
        }
        // The times are sorted and duplicates removed before the gaps are taken, so repeated times
        // add no zero gaps and the gaps are always positive.
        Iterator it3 = CollectionUtil.snapshot(CollectionUtil.distinct(CollectionUtil.sortedCopy(times))).iterator();
        Collection gaps;
        // With no times there are no gaps; a single time yields an empty list from the loop below.
        if (!it3.hasNext()) {
            gaps = EmptyCollection.INSTANCE;
        } else {
            ArrayList differences = new ArrayList<>();
            Object previous = it3.next();
            while (it3.hasNext()) {
                Object current = it3.next();
                differences.add(Long.valueOf(((Number) current).longValue() - ((Number) previous).longValue()));
                previous = current;
            }
            gaps = differences;
        }
        if (!gaps.isEmpty()) {
            Iterator it4 = gaps.iterator();
            while (it4.hasNext()) {
                // 900000 ms is 15 minutes; a gap of 1800000 ms (30 minutes) passes, and a gap of
                // 1200000 ms (20 minutes) rejects the whole set.
                if (((Number) it4.next()).longValue() % 900000L != 0L) {
                    return false;
                }
            }
        }
        // In sparse mode alignment and multiple-of-15 gaps are enough, so even an empty or
        // single-date list returns true.
        if (allowSparse) {
            return true;
        }
        int quarterHourGaps = 0;
        if (!gaps.isEmpty()) {
            Iterator it5 = gaps.iterator();
            while (it5.hasNext()) {
                // Only gaps of exactly 15 minutes count; the increment throws ArithmeticException
                // instead of wrapping if the count ever overflows.
                if (((Number) it5.next()).longValue() == 900000L && ++quarterHourGaps < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        // Times 10:00, 10:15, 10:30 give two exact gaps and pass; 10:00, 10:15, 10:45 give one
        // exact gap and one 30-minute gap and fail.
        return quarterHourGaps >= 2;
    }

    /** Reads a 4-byte local timestamp counted in seconds from 2000-01-01 and converts it to UTC. */
    public static Date readTimestamp(SubtitleParserFactory factory, byte[] bytes, int offset) {
        // The getClass() calls throw NullPointerException for a null time zone or a null byte
        // array before any work is done.
        TimeZone timeZone = TimeZone.getDefault();
        timeZone.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        bytes.getClass();
        // The four timestamp bytes must lie inside the array; otherwise the result is null, not an
        // exception.
        if (offset < 0 || offset + 4 > bytes.length) {
            return null;
        }
        // Bytes offset to offset+3 form an unsigned big-endian count; masking with 0xffL stops
        // sign extension, so byte 0x80 adds 128, not -128.
        long upper = ((bytes[offset] & 0xffL) << 24) | ((bytes[offset + 1] & 0xffL) << 16) | ((bytes[offset + 2] & 0xffL) << 8);
        // The added constant rebases the seconds onto the 1970 epoch that Date uses; a count of 60
        // gives (60 + 946684800) * 1000 ms, which then fails the lower bound below and returns
        // null.
        long localMillis = (((bytes[offset + 3] & 0xffL) | upper) + 946684800L) * 1000L;
        // The zone offset is cut to whole seconds and subtracted; in a zone one hour ahead of UTC,
        // getOffset returns 3600000, so the result moves back one hour.
        long utcMillis = localMillis - (timeZone.getOffset(localMillis) / 1000L) * 1000L;
        // Times before the fixed lower bound, or more than one day (86400000 ms) past the current
        // clock, give null.
        if (utcMillis < 1577836800000L || utcMillis > currentTimeMillis + 86400000L) {
            return null;
        }
        return new Date(utcMillis);
    }

    public static Long readUnsigned(byte[] bytes, int offset, int length) {
        // Only 1 to 4 bytes are accepted, so the big-endian result always fits in a long without a
        // sign bit; other lengths or out-of-range positions give null.
        if (1 > length || length >= 5 || offset < 0 || offset + length > bytes.length) {
            return null;
        }
        int end = length + offset;
        long value = 0L;
        while (offset < end) {
            // Each step shifts the value left one byte and appends the next; bytes 0x01 0x02 give
            // 1 * 256 + 2 = 258.
            value = (value << 8) | (bytes[offset] & 0xffL);
            offset++;
        }
        return Long.valueOf(value);
    }

    /**
     * Synchronized so two threads cannot both see null and create two instances; the object is
     * stored in the static field, not returned.
     */
    public static synchronized void getInstance() {
        if (instance == null) {
            instance = new SubtitleParserFactory(0);
        }
    }

    @Override
    public final Object construct() {
        // Mode 20 yields a ConcurrentHashMap, 21 a FrameQueue, and every other mode, including all
        // constants above, an ArrayDeque.
        switch (this.mode) {
            case 20:
                return new ConcurrentHashMap<>();
            case 21:
                return new FrameQueue();
            default:
                return new ArrayDeque<>();
        }
    }

    @Override
    public final byte[] copyRange(byte[] bytes, int offset, int length) {
        // Arrays.copyOfRange throws for a negative or past-the-end start, and pads with zeros when
        // offset + length runs past the array.
        return Arrays.copyOfRange(bytes, offset, length + offset);
    }

    @Override
    public final String[] getStrings() {
        return EMPTY_STRINGS;
    }

    /**
     * Nothing is held to release, so this does nothing.
     */
    @Override
    public final void release() {
    }

    @Override
    public void configure(EncoderBuilder builder) {
        // Each call pairs a class with the shared instance of its encoder; a type not listed here
        // gets no encoder from this configurator.
        builder.registerEncoder(Message01.class, Message01Encoder.INSTANCE);
        builder.registerEncoder(Message02.class, Message02Encoder.INSTANCE);
        builder.registerEncoder(Message03.class, Message03Encoder.INSTANCE);
        builder.registerEncoder(Message04.class, Message04Encoder.INSTANCE);
        builder.registerEncoder(Message05.class, Message05Encoder.INSTANCE);
        builder.registerEncoder(Message06.class, Message06Encoder.INSTANCE);
        builder.registerEncoder(CollectionsCapacity.class, CollectionsCapacityEncoder.INSTANCE);
        builder.registerEncoder(Message07.class, Message07Encoder.INSTANCE);
        builder.registerEncoder(TaskHandle.class, TaskHandleEncoder.INSTANCE);
        builder.registerEncoder(MethodBase.class, MethodBaseEncoder.INSTANCE);
        builder.registerEncoder(Log2.class, Log2Encoder.INSTANCE);
        builder.registerEncoder(Message08.class, Message08Encoder.INSTANCE);
        builder.registerEncoder(PayloadChecks.class, SixSpecEncoder.INSTANCE);
        builder.registerEncoder(Message09.class, Message09Encoder.INSTANCE);
        builder.registerEncoder(UnitCallback.class, UnitCallbackEncoder.INSTANCE);
        builder.registerEncoder(Message10.class, Message10Encoder.INSTANCE);
        builder.registerEncoder(FirmwareParser.class, FirmwareParserEncoder.INSTANCE);
        builder.registerEncoder(Message11.class, Message11Encoder.INSTANCE);
        builder.registerEncoder(Message12.class, BatchEventEncoder.INSTANCE);
        builder.registerEncoder(Message13.class, ThrowingEncoder4.INSTANCE);
        builder.registerEncoder(Message14.class, Message14Encoder.INSTANCE);
        builder.registerEncoder(Message15.class, Message15Encoder.INSTANCE);
        builder.registerEncoder(Message16.class, Message16Encoder.INSTANCE);
        builder.registerEncoder(Message17.class, Message17Encoder.INSTANCE);
        builder.registerEncoder(Message18.class, Message18Encoder.INSTANCE);
        builder.registerEncoder(Message19.class, Message19Encoder.INSTANCE);
        builder.registerEncoder(Message20.class, Message20Encoder.INSTANCE);
        builder.registerEncoder(Message21.class, Message21Encoder.INSTANCE);
        builder.registerEncoder(Message22.class, Message22Encoder.INSTANCE);
        builder.registerEncoder(Message23.class, Message23Encoder.INSTANCE);
        builder.registerEncoder(Message24.class, Message24Encoder.INSTANCE);
        builder.registerEncoder(Message25.class, Message25Encoder.INSTANCE);
        builder.registerEncoder(Message26.class, Message26Encoder.INSTANCE);
        builder.registerEncoder(Message27.class, Message27Encoder.INSTANCE);
        builder.registerEncoder(Message28.class, Message28Encoder.INSTANCE);
        builder.registerEncoder(Message29.class, Message29Encoder.INSTANCE);
        builder.registerEncoder(Message30.class, Message30Encoder.INSTANCE);
        builder.registerEncoder(Message31.class, Message31Encoder.INSTANCE);
        builder.registerEncoder(Message32.class, Message32Encoder.INSTANCE);
        builder.registerEncoder(Message33.class, Message33Encoder.INSTANCE);
        builder.registerEncoder(Message34.class, Message34Encoder.INSTANCE);
        builder.registerEncoder(Message35.class, Message35Encoder.INSTANCE);
        builder.registerEncoder(MessageBinder.class, ThrowingEncoder.INSTANCE);
        builder.registerEncoder(Message36.class, ProtocolCodecRegistry8.INSTANCE);
        builder.registerEncoder(Message37.class, ThrowingEncoderPair.INSTANCE);
        builder.registerEncoder(Message38.class, AutoEncoderThreeFields.INSTANCE);
        builder.registerEncoder(Message39.class, Message39Encoder.INSTANCE);
        builder.registerEncoder(MediaBufferUtils.class, MediaBufferUtilsEncoder.INSTANCE);
        builder.registerEncoder(ImageProxyConverter.class, ThreeValueEncoder.INSTANCE);
        builder.registerEncoder(Message40.class, Message40Encoder.INSTANCE);
        builder.registerEncoder(Message41.class, Message41Encoder.INSTANCE);
        builder.registerEncoder(IntMath.class, IntMathEncoder.INSTANCE);
        builder.registerEncoder(Message42.class, Message42Encoder.INSTANCE);
        builder.registerEncoder(Message43.class, Message43Encoder.INSTANCE);
        builder.registerEncoder(Message44.class, Message44Encoder.INSTANCE);
        builder.registerEncoder(Message45.class, Message45Encoder.INSTANCE);
        builder.registerEncoder(Message46.class, Message46Encoder.INSTANCE);
        builder.registerEncoder(Message47.class, Message47Encoder.INSTANCE);
        builder.registerEncoder(Message48.class, Message48Encoder.INSTANCE);
        builder.registerEncoder(Message49.class, Message49Encoder.INSTANCE);
        builder.registerEncoder(Message50.class, Message50Encoder.INSTANCE);
        builder.registerEncoder(Message51.class, Message51Encoder.INSTANCE);
        builder.registerEncoder(Message52.class, Message52Encoder.INSTANCE);
        builder.registerEncoder(SessionHolder.class, SessionHolderEncoder.INSTANCE);
        builder.registerEncoder(Message53.class, Message53Encoder.INSTANCE);
        builder.registerEncoder(Message54.class, Message54Encoder.INSTANCE);
        builder.registerEncoder(Message55.class, Message55Encoder.INSTANCE);
        builder.registerEncoder(Message56.class, Message56Encoder.INSTANCE);
        builder.registerEncoder(Message57.class, Message57Encoder.INSTANCE);
        builder.registerEncoder(GenericTypeResolver.class, ProtoMetricEncoder.INSTANCE);
        builder.registerEncoder(ListProvider.class, ListProviderEncoder.INSTANCE);
        builder.registerEncoder(Assertions.class, AssertionsEncoder.INSTANCE);
        builder.registerEncoder(Message58.class, Message58Encoder.INSTANCE);
        builder.registerEncoder(Message59.class, Message59Encoder.INSTANCE);
        builder.registerEncoder(ByteUtils.class, ByteUtilsEncoder.INSTANCE);
        builder.registerEncoder(StreamUtil.class, StreamUtilEncoder.INSTANCE);
        builder.registerEncoder(Message60.class, Message60Encoder.INSTANCE);
        builder.registerEncoder(Message61.class, Message61Encoder.INSTANCE);
        builder.registerEncoder(Message62.class, Message62Encoder.INSTANCE);
        builder.registerEncoder(Message63.class, Message63Encoder.INSTANCE);
        builder.registerEncoder(Message64.class, ProtoEncoderBundle.INSTANCE);
        builder.registerEncoder(Message65.class, Message65Encoder.INSTANCE);
        builder.registerEncoder(Message66.class, Message66Encoder.INSTANCE);
        builder.registerEncoder(Message67.class, FourSpecEncoder.INSTANCE);
        builder.registerEncoder(Message68.class, Message68Encoder.INSTANCE);
        builder.registerEncoder(SharedDefaults.class, SharedDefaultsEncoder.INSTANCE);
        builder.registerEncoder(BleScanParser.class, BleScanParserEncoder.INSTANCE);
        builder.registerEncoder(Message69.class, Message69Encoder.INSTANCE);
        builder.registerEncoder(Message70.class, ThrowingEncoder3.INSTANCE);
        builder.registerEncoder(Message71.class, Message71Encoder.INSTANCE);
        builder.registerEncoder(HexUtil2.class, HexUtil2Encoder.INSTANCE);
        builder.registerEncoder(Message72.class, Message72Encoder.INSTANCE);
        builder.registerEncoder(Message73.class, Message73Encoder.INSTANCE);
        builder.registerEncoder(DeviceCommands.class, EncoderRegistrar.INSTANCE);
        builder.registerEncoder(Message74.class, Message74Encoder.INSTANCE);
        builder.registerEncoder(Message75.class, Message75Encoder.INSTANCE);
        builder.registerEncoder(Message76.class, ThreeSpecEncoder.INSTANCE);
        builder.registerEncoder(ListUtils.class, ListUtilsEncoder.INSTANCE);
        builder.registerEncoder(Message77.class, Message77Encoder.INSTANCE);
        builder.registerEncoder(Message78.class, Message78Encoder.INSTANCE);
        builder.registerEncoder(Message79.class, Message79Encoder.INSTANCE);
        builder.registerEncoder(Message80.class, Message80Encoder.INSTANCE);
        builder.registerEncoder(Message81.class, Message81Encoder.INSTANCE);
        builder.registerEncoder(Message82.class, Message82Encoder.INSTANCE);
        builder.registerEncoder(Message83.class, Message83Encoder.INSTANCE);
        builder.registerEncoder(ClockSource.class, ClockSourceEncoder.INSTANCE);
        builder.registerEncoder(FeatureChecker.class, ThrowingEncoderTwo.INSTANCE);
        builder.registerEncoder(WindowCompat.class, WindowCompatEncoder.INSTANCE);
        builder.registerEncoder(Message84.class, Message84Encoder.INSTANCE);
        builder.registerEncoder(Message85.class, Message85Encoder.INSTANCE);
        builder.registerEncoder(LocationHelper.class, LocationHelperEncoder.INSTANCE);
        builder.registerEncoder(FutureAwaiter.class, AutoEncoderFourFields.INSTANCE);
        builder.registerEncoder(Message86.class, FourValueEncoder.INSTANCE);
        builder.registerEncoder(Message87.class, Message87Encoder.INSTANCE);
        builder.registerEncoder(Message88.class, Message88Encoder.INSTANCE);
        builder.registerEncoder(Message89.class, Message89Encoder.INSTANCE);
        builder.registerEncoder(Message90.class, Message90Encoder.INSTANCE);
        builder.registerEncoder(Message91.class, Message91Encoder.INSTANCE);
        builder.registerEncoder(Message92.class, Message92Encoder.INSTANCE);
        builder.registerEncoder(VitalsParser.class, VitalsParserEncoder.INSTANCE);
        builder.registerEncoder(Message93.class, Message93Encoder.INSTANCE);
        builder.registerEncoder(Message94.class, Message94Encoder.INSTANCE);
        builder.registerEncoder(Message95.class, Message95Encoder.INSTANCE);
        builder.registerEncoder(Message96.class, Message96Encoder.INSTANCE);
        builder.registerEncoder(Message97.class, Message97Encoder.INSTANCE);
        builder.registerEncoder(Message98.class, Message98Encoder.INSTANCE);
        builder.registerEncoder(Message99.class, Message99Encoder.INSTANCE);
        builder.registerEncoder(Message100.class, Message100Encoder.INSTANCE);
        builder.registerEncoder(Message101.class, Message101Encoder.INSTANCE);
        builder.registerEncoder(Message102.class, Message102Encoder.INSTANCE);
        builder.registerEncoder(Message103.class, MessageEncoderRegistration.INSTANCE);
        builder.registerEncoder(Message104.class, Message104Encoder.INSTANCE);
        builder.registerEncoder(ConnectionManager.class, ConnectionManagerEncoder.INSTANCE);
        builder.registerEncoder(Message105.class, Message105Encoder.INSTANCE);
        builder.registerEncoder(Message106.class, Message106Encoder.INSTANCE);
        builder.registerEncoder(Message107.class, Message107Encoder.INSTANCE);
        builder.registerEncoder(Message108.class, Message108Encoder.INSTANCE);
        builder.registerEncoder(Message109.class, Message109Encoder.INSTANCE);
        builder.registerEncoder(Message110.class, Message110Encoder.INSTANCE);
        builder.registerEncoder(SportLiveParser.class, DefaultEventEncoder.INSTANCE);
        builder.registerEncoder(Message111.class, Message111Encoder.INSTANCE);
        builder.registerEncoder(Message112.class, ThrowingEncoder2.INSTANCE);
        builder.registerEncoder(FxHolder.class, FxHolderEncoder.INSTANCE);
        builder.registerEncoder(Message113.class, Message113Encoder.INSTANCE);
        builder.registerEncoder(Message114.class, EncoderRegistry.INSTANCE);
        builder.registerEncoder(GaloisDoubler.class, GaloisDoublerEncoder.INSTANCE);
        builder.registerEncoder(Message115.class, Message115Encoder.INSTANCE);
        builder.registerEncoder(Message116.class, Message116Encoder.INSTANCE);
        builder.registerEncoder(Message117.class, Message117Encoder.INSTANCE);
        builder.registerEncoder(Message118.class, Message118Encoder.INSTANCE);
        builder.registerEncoder(Message119.class, Message119Encoder.INSTANCE);
        builder.registerEncoder(Message120.class, Message120Encoder.INSTANCE);
        builder.registerEncoder(Message121.class, Message121Encoder.INSTANCE);
        builder.registerEncoder(PacketParser.class, UnconfiguredEncoder.INSTANCE);
        builder.registerEncoder(Message122.class, Message122Encoder.INSTANCE);
        builder.registerEncoder(Message123.class, Message123Encoder.INSTANCE);
        builder.registerEncoder(Message124.class, Message124Encoder.INSTANCE);
        builder.registerEncoder(Message125.class, Message125Encoder.INSTANCE);
        builder.registerEncoder(Message126.class, Message126Encoder.INSTANCE);
        builder.registerEncoder(Message127.class, ThrowingEncoderSix.INSTANCE);
        builder.registerEncoder(Message128.class, Message128Encoder.INSTANCE);
        builder.registerEncoder(SessionCallbacks.class, FiveSpecEncoder.INSTANCE);
        builder.registerEncoder(Message129.class, Message129Encoder.INSTANCE);
        builder.registerEncoder(Message130.class, Message130Encoder.INSTANCE);
        builder.registerEncoder(Message131.class, Message131Encoder.INSTANCE);
        builder.registerEncoder(Message132.class, Message132Encoder.INSTANCE);
        builder.registerEncoder(ChannelActivityHelper.class, ProtoEncoder.INSTANCE);
        builder.registerEncoder(Message133.class, Message133Encoder.INSTANCE);
        builder.registerEncoder(Message134.class, Message134Encoder.INSTANCE);
        builder.registerEncoder(Message135.class, Message135Encoder.INSTANCE);
        builder.registerEncoder(Message136.class, Message136Encoder.INSTANCE);
        builder.registerEncoder(Message137.class, Message137Encoder.INSTANCE);
        builder.registerEncoder(Message138.class, Message138Encoder.INSTANCE);
        builder.registerEncoder(Message139.class, Message139Encoder.INSTANCE);
        builder.registerEncoder(Message140.class, ProtocolCodecRegistry1.INSTANCE);
        builder.registerEncoder(Message141.class, Message141Encoder.INSTANCE);
        builder.registerEncoder(IndexChecks.class, IndexChecksEncoder.INSTANCE);
        builder.registerEncoder(Message142.class, Message142Encoder.INSTANCE);
        builder.registerEncoder(Message143.class, Message143Encoder.INSTANCE);
        builder.registerEncoder(NetConfigSender.class, NetConfigSenderEncoder.INSTANCE);
        builder.registerEncoder(Message144.class, Message144Encoder.INSTANCE);
        builder.registerEncoder(Message145.class, Message145Encoder.INSTANCE);
        builder.registerEncoder(Message146.class, Message146Encoder.INSTANCE);
        builder.registerEncoder(Message147.class, Message147Encoder.INSTANCE);
        builder.registerEncoder(Message148.class, Message148Encoder.INSTANCE);
        builder.registerEncoder(Message149.class, Message149Encoder.INSTANCE);
        builder.registerEncoder(Message150.class, Message150Encoder.INSTANCE);
        builder.registerEncoder(Message151.class, Message151Encoder.INSTANCE);
        builder.registerEncoder(Message152.class, Message152Encoder.INSTANCE);
        builder.registerEncoder(Message153.class, Message153Encoder.INSTANCE);
        builder.registerEncoder(Message154.class, Message154Encoder.INSTANCE);
        builder.registerEncoder(Message155.class, Message155Encoder.INSTANCE);
        builder.registerEncoder(Message156.class, DefaultEncoderRegistration.INSTANCE);
        builder.registerEncoder(Message157.class, Message157Encoder.INSTANCE);
        builder.registerEncoder(Message158.class, ProtoEncoderRegistry2.INSTANCE);
        builder.registerEncoder(Message159.class, Message159Encoder.INSTANCE);
        builder.registerEncoder(Message160.class, Message160Encoder.INSTANCE);
        builder.registerEncoder(Message161.class, Message161Encoder.INSTANCE);
        builder.registerEncoder(Message162.class, Message162Encoder.INSTANCE);
        builder.registerEncoder(Message163.class, Message163Encoder.INSTANCE);
    }

    @Override
    public final UriLoader createLoader(LoaderConfig loaderConfig, LoaderOptions loaderOptions) {
        // Every call builds a new loader from the given config and options.
        return new DefaultUriLoader(loaderConfig, loaderOptions);
    }

    @Override
    public final ByteStreamDecoder createDecoder(MediaFormat2 format) {
        // Reads the MIME type and the initialization data once; only the DVB, tx3g and SSA
        // branches use the init data.
        String str = format.mimeType;
        List list = format.initData;
        if (str != null) {
            switch (str) {
                case "application/dvbsubs": {
                    DvbSubtitleDecoder decoder = new DvbSubtitleDecoder(0);
                    // The DVB branch needs a non-empty init list whose first entry holds the
                    // composition page and the ancillary page as two unsigned 16-bit numbers, read
                    // in that order.
                    FixedList initData = new FixedList((byte[]) list.get(0));
                    int compositionPage = initData.readUnsignedShort();
                    int ancillaryPage = initData.readUnsignedShort();
                    // The stroke paint uses SRC mode, so what it draws replaces the destination
                    // pixels, alpha included, instead of blending with them.
                    Paint paint = new Paint();
                    decoder.paint = paint;
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                    paint.setPathEffect(null);
                    // The fill paint uses DST_OVER, so fills are placed behind content already on
                    // the canvas.
                    Paint paint2 = new Paint();
                    decoder.fillPaint = paint2;
                    paint2.setStyle(Paint.Style.FILL);
                    paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                    paint2.setPathEffect(null);
                    decoder.canvas = new Canvas();
                    // The decoder starts with this default display window, which DVB data may
                    // replace later.
                    decoder.displayWindow = new DisplayWindow(719, 575, 0, 719, 0, 575);
                    // The default colour tables: a four-entry table given inline, plus the 4-bit
                    // and 8-bit tables from the decoder's helpers.
                    decoder.clutSet = new ClutSet(0, new int[]{0, -1, -16777216, -8421505}, DvbSubtitleDecoder.defaultFourBitColors(), DvbSubtitleDecoder.defaultEightBitColors());
                    // The region set is keyed by the two page ids read from the init data.
                    decoder.regionSet = new RegionSet(compositionPage, ancillaryPage);
                    return decoder;
                }
                case "application/pgs":
                    // The remaining types each map to one decoder; tx3g and SSA receive the raw
                    // init list, the rest need none.
                    return new PluginController(16);
                case "application/x-mp4-vtt":
                    return new BleSession(22, (byte) 0);
                case "text/vtt":
                    return new BigTextStyle(16);
                case "application/x-quicktime-tx3g":
                    return new Tx3gDecoder(list);
                case "text/x-ssa":
                    return new SsaDecoder(list);
                case "application/x-subrip":
                    return new SubripDecoder();
                case "application/ttml+xml":
                    return new TtmlDecoder();
                default:
                    break;
            }
        }
        // A null or unlisted MIME type ends here; if failArgument returns normally, the caller
        // gets null.
        LocationMethodHandler.failArgument(EncodingErrors.describe("Unsupported MIME type: ", str));
        return null;
    }

    /**
     * Input buffers need no handling here, so this does nothing.
     */
    @Override
    public final void onInputBuffer(InputBuffer inputBuffer) {
    }

    @Override
    public final Object loadFromUri(Uri uri, DataSourceInputStream dataSourceInputStream) throws IOException {
        // Only the first line of the stream is read, decoded with the platform default charset; an
        // empty stream gives readLine() null, which goes to toValue as is.
        return AndroidUtils.toValue(new BufferedReader(new InputStreamReader(dataSourceInputStream)).readLine());
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        // Both boundary methods always throw, so nothing may rely on them returning a value.
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public final void onOutput(int index, InputBuffer inputBuffer, OutputSink outputSink) {
        // Only checks inputBuffer for null; no output is written to outputSink.
        inputBuffer.getClass();
    }

    @Override
    public final boolean supportsFormat(MediaFormat2 format) {
        String str = format.mimeType;
        // Must list the same eight MIME types that createDecoder and getOutputKind handle; a null
        // type gives false, since Objects.equals tolerates null.
        return Objects.equals(str, "text/x-ssa") || Objects.equals(str, "text/vtt") || Objects.equals(str, "application/x-mp4-vtt") || Objects.equals(str, "application/x-subrip") || Objects.equals(str, "application/x-quicktime-tx3g") || Objects.equals(str, "application/pgs") || Objects.equals(str, "application/dvbsubs") || Objects.equals(str, "application/ttml+xml");
    }

    @Override
    public final UriLoader createDefaultLoader() {
        // Same as createLoader with the default config and no options.
        return new DefaultUriLoader(LoaderConfig.DEFAULT, null);
    }

    public final SharedManager getManager(Context context) {
        SharedManager manager;
        // Fails fast with NullPointerException on a null context, even when a manager already
        // exists.
        context.getClass();
        // First read without locking, so after creation callers skip the lock entirely.
        SharedManager existing = SharedManager.instance;
        if (existing != null) {
            return existing;
        }
        // Checks again under the lock, because another thread may have created the manager between
        // the first read and acquiring the lock.
        synchronized (this) {
            manager = SharedManager.instance;
            if (manager == null) {
                // requireNonNull throws if ContextCache returns null, so no manager is built
                // around a null value.
                manager = new SharedManager(Objects.requireNonNull(ContextCache.get(context)));
                SharedManager.instance = manager;
            }
        }
        return manager;
    }

    @Override
    public final int getOutputKind(MediaFormat2 format) {
        // Gives 2 for the DVB, PGS, MP4-VTT and tx3g types and 1 for the rest; the cases must stay
        // in step with createDecoder.
        String str = format.mimeType;
        if (str != null) {
            switch (str) {
                case "application/dvbsubs":
                case "application/pgs":
                case "application/x-mp4-vtt":
                    return 2;
                case "text/vtt":
                    return 1;
                case "application/x-quicktime-tx3g":
                    return 2;
                case "text/x-ssa":
                case "application/x-subrip":
                case "application/ttml+xml":
                    return 1;
                default:
                    break;
            }
        }
        // As in createDecoder, the 0 is returned only if failArgument returns normally.
        LocationMethodHandler.failArgument(EncodingErrors.describe("Unsupported MIME type: ", str));
        return 0;
    }

    /** Parses 16-byte records and snaps each day's samples to quarter-hour slots when they fit that grid. */
    public final ArrayList parseRecords(byte[] bytes) {
        // A null array throws at once; a length that is not a multiple of 16 yields null.
        bytes.getClass();
        if (bytes.length % 16 != 0) {
            return null;
        }
        ArrayList samples = new ArrayList<>();
        // One bad record makes the whole result null, not a partial list; an empty array gives an
        // empty list.
        for (int offset = 0; offset < bytes.length; offset += 16) {
            TimedSample sample = parseRecord(offset, bytes);
            if (sample == null) {
                return null;
            }
            samples.add(sample);
        }
        // Day grouping uses the default time zone, so samples split by local date, not UTC date.
        Calendar instance = Calendar.getInstance();
        // Sorting first means each day's group is in sorted order and the LinkedHashMap keeps the
        // days in the order their first sample appears.
        Iterable sorted = CollectionUtil.sortedWith(samples, new IndexComparator(4));
        LinkedHashMap byDay = new LinkedHashMap<>();
        for (Object item : sorted) {
            instance.setTime(((TimedSample) item).time);
            // Fields 1 and 6 are YEAR and DAY_OF_YEAR; multiplying the year by 1000 keeps keys
            // apart because the day never exceeds 366, so year 10, day 45 gives key 10045.
            int yearPart = instance.get(1) * 1000;
            Integer day = instance.get(6) + yearPart;
            Object group = byDay.get(day);
            if (group == null) {
                group = new ArrayList<>();
                byDay.put(day, group);
            }
            ((List) group).add(item);
        }
        ArrayList result = new ArrayList<>();
        Iterator it = byDay.values().iterator();
        while (it.hasNext()) {
            Iterable group = (List) it.next();
            ArrayList times = new ArrayList<>(CollectionsUtil.copyOf(group));
            for (TimedSample sample : (Iterable<TimedSample>) group) {
                times.add(sample.time);
            }
            // Strict mode is used here: a day is changed only if its times are aligned and contain
            // at least two exact 15-minute gaps.
            if (hasQuarterHourSpacing(times, false)) {
                ArrayList adjusted = new ArrayList<>(CollectionsUtil.copyOf(group));
                for (TimedSample sample : (Iterable<TimedSample>) group) {
                    // Each sample on a qualifying day is replaced by a copy made with these fixed
                    // arguments; other days keep their samples unchanged.
                    adjusted.add(TimedSample.copy(sample, 0, 15, 31));
                }
                group = adjusted;
            }
            // Appends the group, changed or not, so the result stays grouped by day in order.
            CollectionOps.addAllTo(group, result);
        }
        return result;
    }

    /** parseRecords under the name PayloadValidator calls it by. */
    public final ArrayList parseSingle(byte[] bytes) {
        return parseRecords(bytes);
    }

    /** parseMeasurements under the name PayloadValidator calls it by. */
    public List parseRecordsWithCode(int type, byte[] bytes) {
        return parseMeasurements(type, bytes);
    }

    public final TimedSample parseRecord(int offset, byte[] bytes) {
        // Returns null when the timestamp is missing, out of bounds, or outside the accepted time
        // range.
        Date date = readTimestamp(this, bytes, offset);
        if (date == null) {
            return null;
        }
        // The same offset is used for both reads, so the timestamp and the three values always
        // come from one 16-byte record.
        RecordTriple triple = parseTriple(offset, bytes);
        if (triple == null) {
            return null;
        }
        // Byte 4 is passed as an unsigned value from 0 to 255, followed by the three values from
        // parseTriple.
        return new TimedSample(date, bytes[offset + 4] & 0xff, ((Number) triple.first).intValue(), ((Number) triple.second).intValue(), ((Number) triple.third).intValue(), 60);
    }

    /** Parses 6-byte measurement records; the accepted value ranges depend on the record type. */
    public List parseMeasurements(int type, byte[] bytes) {
        // A null array throws; a length that is not a multiple of 6 yields an empty list, not
        // null.
        bytes.getClass();
        if (bytes.length % 6 != 0) {
            return EmptyCollection.INSTANCE;
        }
        ArrayList measurements = new ArrayList<>();
        for (int offset = 0; offset + 6 <= bytes.length; offset += 6) {
            Date date = readTimestamp(this, bytes, offset);
            // Records whose timestamp is out of range are skipped, so the rest of the array is
            // still parsed.
            if (date == null) {
                continue;
            }
            int value = bytes[offset + 4] & 0xff;
            int secondValue = bytes[offset + 5] & 0xff;
            if (type == 1284) {
                // Both bytes must lie in their ranges and the first must be greater: 120 and 80
                // are kept, 80 and 120 are dropped.
                if (40 <= value && value < 261 && 30 <= secondValue && secondValue < 201 && value > secondValue) {
                    measurements.add(new RingHistoryRecord(date, value, null, null, null, Integer.valueOf(value), Integer.valueOf(secondValue), 28));
                }
            } else if (type == 1288 || type == 1296) {
                // For 1288, value 36 and second 55 give 55 / 10 + 36 * 10 = 365; for 1296 the
                // bytes form a big-endian 16-bit number, so 1 and 44 give 300.
                int combined = type == 1288 ? secondValue / 10 + value * 10 : secondValue | value << 8;
                double decimal = combined / 10.0;
                // Decimal bounds depend on the type: 36.5 passes the 1288 range of 20.0 to 45.0,
                // and 30.0 passes the 1296 range of 0.1 to 50.0.
                if (type == 1288 ? 20.0 <= decimal && decimal <= 45.0 : 0.1 <= decimal && decimal <= 50.0) {
                    measurements.add(new RingHistoryRecord(date, combined, null, null, Double.valueOf(decimal), null, null, 108));
                }
            } else {
                boolean valid;
                // Other types check only the first byte: 20 to 240 for 548 and 1283, 50 to 100 for
                // 590 and 1289, and anything above zero otherwise.
                if (type == 548 || type == 1283) {
                    valid = 20 <= value && value < 241;
                } else if (type == 590 || type == 1289) {
                    valid = 50 <= value && value < 101;
                } else {
                    valid = value > 0;
                }
                if (valid) {
                    measurements.add(new RingHistoryRecord(date, value, null, null, null, null, null, 124));
                }
            }
        }
        // Sorted before returning, so the output order does not depend on the order of records in
        // the array.
        return CollectionUtil.sortedWith(measurements, new IndexComparator(5));
    }

    /** Parses 7-byte state records; any invalid record makes the whole result empty. */
    public List parseStates(byte[] bytes) {
        // A null array throws; a length that is not a multiple of 7 leaves the result as the empty
        // collection.
        bytes.getClass();
        int remainder = bytes.length % 7;
        List result = EmptyCollection.INSTANCE;
        parse:
        {
            if (remainder == 0) {
                ArrayList states = new ArrayList<>();
                for (int offset = 0; offset < bytes.length; offset += 7) {
                    Date date = readTimestamp(this, bytes, offset);
                    // Unlike parseMeasurements, one bad timestamp discards the whole batch: break
                    // parse skips the assignment below, so the result stays empty.
                    if (date == null) {
                        break parse;
                    }
                    int code = bytes[offset + 4] & 0xff;
                    EntryList entries = (EntryList) StateType.getEntries();
                    EntryIterator entryIterator = new EntryIterator(entries);
                    Object match;
                    // Linear search for the StateType whose code equals byte 4; running off the
                    // end sets match to null.
                    do {
                        if (!entryIterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = entryIterator.next();
                    } while (((SleepStage) match).getValue() != code);
                    // An unknown code also drops the whole batch.
                    if ((SleepStage) match == null) {
                        break parse;
                    }
                    int flag = bytes[5 + offset] & 0xff;
                    // Byte 5 must be 0 or 1; it becomes the active flag, and any other value drops
                    // the batch.
                    if (flag < 0 || flag >= 2) {
                        break parse;
                    }
                    Boolean active = flag == 1;
                    states.add(new RingHistoryRecord(date, code, Integer.valueOf(code), active, null, null, null, 112));
                }
                // Reached only when every record is valid; an empty array gives an empty list.
                result = states;
            }
        }
        // The sorted result is returned whether it holds all states or none.
        return CollectionUtil.sortedWith(result, new IndexComparator(6));
    }

    /** Parses a header record followed by 16-byte samples and assigns each sample to a slot of the given interval in minutes. */
    public DailySummary parseSummary(int interval, byte[] bytes) {
        bytes.getClass();
        // Only intervals of 10, 15 or 60 minutes are accepted; any other interval gives null.
        if (ArrayUtil.asList(new Integer[]{10, 15, 60}).contains(interval)) {
            int length = bytes.length;
            int offset = 16;
            // At least the 16-byte header is needed, and the whole length must be a multiple of
            // 16.
            if (length >= 16 && bytes.length % 16 == 0) {
                Date date = readTimestamp(this, bytes, 0);
                if (date != null) {
                    // The header supplies the summary's date and its three values; samples begin
                    // at offset 16.
                    RecordTriple header = parseTriple(0, bytes);
                    if (header != null) {
                        ArrayList samples = new ArrayList<>();
                        for (; offset < bytes.length; offset += 16) {
                            TimedSample sample = parseRecord(offset, bytes);
                            // One bad sample makes the whole summary null.
                            if (sample == null) {
                                return null;
                            }
                            samples.add(sample);
                        }
                        ArrayList times = new ArrayList<>(CollectionsUtil.copyOf(samples));
                        int size = samples.size();
                        for (int index = 0; index < size; index++) {
                            times.add(((TimedSample) samples.get(index)).time);
                        }
                        // A requested 15-minute interval uses sparse mode, needing only aligned
                        // times; 10 and 60 need the strict check with two exact 15-minute gaps.
                        boolean quarterHours = hasQuarterHourSpacing(times, interval == 15);
                        // A request for 15 minutes whose times are not on the grid gives null; a
                        // header-only input passes, since sparse mode accepts no times.
                        if (interval == 15 && !quarterHours) {
                            return null;
                        }
                        // Times that pass the strict quarter-hour check override a requested 10 or
                        // 60, so the summary is slotted by 15.
                        if (quarterHours) {
                            interval = 15;
                        }
                        Calendar instance = Calendar.getInstance();
                        int first = ((Number) header.first).intValue();
                        int second = ((Number) header.second).intValue();
                        int third = ((Number) header.third).intValue();
                        ArrayList slotted = new ArrayList<>(CollectionsUtil.copyOf(samples));
                        int size1 = samples.size();
                        for (int index = 0; index < size1; index++) {
                            TimedSample sample = (TimedSample) samples.get(index);
                            instance.setTime(sample.time);
                            int hourMinutes = instance.get(11) * 60;
                            // The slot is minutes since local midnight divided by the interval:
                            // 13:45 gives 825 / 15 = 55, or 13 with 60, or 82 with 10.
                            slotted.add(TimedSample.copy(sample, (instance.get(12) + hourMinutes) / interval, interval, 29));
                        }
                        // The summary holds the header date and values, the final interval (which
                        // may have become 15), and the slotted samples.
                        return new DailySummary(date, interval, first, second, third, slotted);
                    }
                }
            }
        }
        // Reached for a rejected interval, a bad length, or a header with an invalid timestamp or
        // values.
        return null;
    }
}
