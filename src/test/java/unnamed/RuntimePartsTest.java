/*
 * Unit tests for runtime helpers: future aggregation, coroutine awaiting, list views, byte and
 * stream helpers, one-shot promises, reflective JSON field binding and deferred values. DIRECT
 * runs completion callbacks on the calling thread, so each assertion can follow immediately after
 * the future it depends on changes. Capture records what a continuation is resumed with, and how
 * often.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.junit.Test;

/** Futures, continuations, list views and byte helpers of the runtime and dispatcher parts. */
public class RuntimePartsTest {
  /**
   * Runs each callback inline, so aggregates complete synchronously within set or setException.
   */
  private static final CallbackExecutor DIRECT = Runnable::run;

  private static PendingResult pending() {
    return new PendingResult();
  }

  @Test
  public void aggregateKeepsInputOrderAndFailsFast() throws Exception {
    PendingResult a = pending();
    PendingResult b = pending();
    // The boolean selects fail-fast, where any input failure fails the aggregate.
    FutureAggregate all = new FutureAggregate(new ArrayList(Arrays.asList(a, b)), true, DIRECT);
    // b completes first, but the aggregate waits for all inputs.
    b.set("second");
    assertFalse(all.isDone());
    a.set("first");
    // Results follow input order, not completion order.
    assertEquals(Arrays.asList("first", "second"), all.get());
    // The input list is released once the aggregate completes.
    assertNull(all.futures);
    // An empty input completes at once.
    assertEquals(new ArrayList(), new FutureAggregate(new ArrayList(), true, DIRECT).get());
    // Fail-fast: one failure fails the whole; without it the failed slot stays null.
    PendingResult c = pending();
    PendingResult d = pending();
    FutureAggregate failing = new FutureAggregate(new ArrayList(Arrays.asList(c, d)), true, DIRECT);
    IllegalStateException boom = new IllegalStateException("boom");
    c.setException(boom);
    assertTrue(failing.isDone());
    try {
      // The failure is observed through the inner future, which wraps the input's exception as the
      // cause.
      failing.delegate.inner.get();
      fail();
    } catch (ExecutionException e) {
      assertSame(boom, e.getCause());
    }
    PendingResult e = pending();
    PendingResult f = pending();
    FutureAggregate lenient = new FutureAggregate(new ArrayList(Arrays.asList(e, f)), false, DIRECT);
    e.setException(boom);
    f.set(2);
    // Without fail-fast a failed input leaves null in its slot and the rest still complete.
    assertEquals(Arrays.asList(null, 2), lenient.get());
    // Cancelling the aggregate cancels its inputs.
    PendingResult g = pending();
    FutureAggregate cancelled = new FutureAggregate(new ArrayList(Arrays.asList(g)), true, DIRECT);
    cancelled.cancel(false);
    assertTrue(cancelled.isCancelled());
    assertTrue(g.isCancelled());
  }

  /**
   * Continuation that records the last value it was resumed with and counts resumptions.
   */
  static final class Capture implements Continuation2 {
    Object result;
    int calls;

    @Override
    public CoroutineContext getContext() {
      return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object value) {
      result = value;
      calls++;
    }
  }

  @Test
  public void awaitingAFutureResumesOrCancelsTheContinuation() throws Throwable {
    PendingResult done = pending();
    done.set(5);
    // An already completed future returns its value directly without suspending.
    assertEquals(5, FutureAwaiter.await(done, new Capture()));
    PendingResult failed = pending();
    IOException cause = new IOException("x");
    failed.setException(cause);
    try {
      FutureAwaiter.await(failed, new Capture());
      fail();
    } catch (Throwable e) {
      // A failed future rethrows the original cause, not an ExecutionException wrapper.
      assertSame(cause, e);
    }
    // A pending future suspends the caller and resumes it once with the value.
    PendingResult later = pending();
    Capture resumed = new Capture();
    // A pending future returns the suspension marker; the value arrives through resumeWith.
    assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), FutureAwaiter.await(later, resumed));
    later.set("v");
    assertEquals("v", resumed.result);
    assertEquals(1, resumed.calls);
    // A cancelled future cancels the continuation.
    PendingResult dropped = pending();
    Capture cancelled = new Capture();
    FutureAwaiter.await(dropped, cancelled);
    dropped.cancel(false);
    // Cancellation resumes the continuation with a Result.Failure holding a CancellationException.
    assertTrue(((kotlin.Result.Failure) cancelled.result).exception instanceof CancellationException);
  }

  @Test
  public void listViewsShiftIndexes() {
    ArrayEntryList source = new ArrayEntryList(new Object[] {"a", "b", "c", "d", "e", "f"});
    BaseList middle = source.subList(1, 5);
    assertEquals(Arrays.asList("b", "c", "d", "e"), middle);
    BaseList inner = middle.subList(1, 3);
    // A sublist of a sublist points at the original list, with the offsets combined.
    assertSame(source, ((SubList) inner).source);
    assertEquals(Arrays.asList("c", "d"), inner);
    try {
      // middle has four elements, so index 4 is out of range.
      middle.get(4);
      fail();
    } catch (IndexOutOfBoundsException expected) {
    }
    InterleavedEntryList values = new InterleavedEntryList(new Object[] {"k1", "v1", "k2", "v2"}, 1, 2);
    // With these arguments the view yields the elements at odd positions of the key-value array.
    assertEquals(Arrays.asList("v1", "v2"), values);
    // A reversed view iterates backwards and reports indexes in its own order.
    ArrayList backing = new ArrayList(Arrays.asList(1, 2, 3));
    ReverseView reversed = new ReverseView(backing);
    // The reversed view is 3, 2, 1; starting at index 1 puts the cursor between 3 and 2.
    ListIterator it = reversed.listIterator(1);
    assertEquals(1, it.nextIndex());
    assertEquals(0, it.previousIndex());
    assertEquals(2, it.next());
    // The insert goes in after 2 in reversed order, which is before 2 in the backing list.
    it.add(9);
    assertEquals(Arrays.asList(1, 9, 2, 3), backing);
    // The cursor continues past the insert, so the next element is 1, the last in reversed order.
    assertEquals(1, it.next());
    assertFalse(it.hasNext());
    assertEquals(Arrays.asList(3, 2, 9, 1), new ArrayList(reversed));
  }

  @Test
  public void byteHelpers() throws Exception {
    ByteArrayOutputStream sink = new ByteArrayOutputStream();
    // All 10000 bytes must be copied through the ordered stream wrappers.
    IoUtils.copyExactly(new OrderedByteInputStream(new ByteArrayInputStream(new byte[10000])),
        new OrderedByteOutputStream(sink), 10000);
    assertEquals(10000, sink.size());
    try {
      // Asking for six bytes from a five-byte source throws instead of copying short.
      IoUtils.copyExactly(new OrderedByteInputStream(new ByteArrayInputStream(new byte[5])),
          new OrderedByteOutputStream(new ByteArrayOutputStream()), 6);
      fail();
    } catch (IOException expected) {
    }
    assertArrayEquals(new long[] {1, -2}, IoUtils.toLongArray(new int[] {1, -2}));
    // A non-array argument gives null rather than an exception.
    assertNull(IoUtils.toLongArray("x"));
    assertTrue(IoUtils.startsWith(new byte[] {1, 2, 3}, new byte[] {1, 2}));
    assertFalse(IoUtils.startsWith(new byte[] {1}, new byte[] {1, 2}));
    // Non-ASCII characters show as a Java escape with uppercase hex in toString.
    assertEquals("CharMatcher.is('\\u00E9')", new CharEqualityMatcher('\u00e9').toString());
  }

  @Test
  public void promiseCompletesOnce() {
    PromiseState promise = new PromiseState();
    assertTrue(promise.complete(null));
    // A null completion is stored as the NULL_RESULT sentinel, so a null-valued promise still
    // counts as completed.
    assertSame(PromiseBase.NULL_RESULT, promise.state);
    // Only the first completion wins; later values are refused and the state is unchanged.
    assertFalse(promise.complete("late"));
    assertSame(PromiseBase.NULL_RESULT, promise.state);
  }

  static class Base {
    /**
     * Written as "n"; reading also accepts "name".
     */
    @SerializedNameAnnotation(value = "n", alternate = {"name"})
    String name;
    int count;
    /**
     * Transient, so the adapter neither reads nor writes it.
     */
    transient int skipped;
  }

  static final class Child extends Base {
    boolean flag;
  }

  /**
   * Redeclares count, giving two JSON fields with the same name in one hierarchy.
   */
  static final class Clash extends Base {
    int count;
  }

  @Test
  public void reflectiveAdapterReadsAliasesAndWritesPrimaryNames() throws Exception {
    ReflectiveFieldFactory reflective = new ReflectiveFieldFactory(new PluginBridge(), field -> field.getName(),
        new FieldExcluder(), new AnnotationAdapterRegistry());
    Gson gson = new Gson(Arrays.asList(TypeAdapters.stringTypeFactory, TypeAdapters.intFactory,
        TypeAdapters.booleanFactory, reflective));
    TypeAdapter adapter = gson.getAdapter(new TypeToken(Child.class));
    Child child = (Child) adapter.read(new android.util.JsonReader(new java.io.StringReader(
        "{\"name\":\"a\",\"count\":3,\"flag\":true,\"skipped\":9,\"other\":[1]}")));
    assertEquals("a", child.name);
    assertEquals(3, child.count);
    assertTrue(child.flag);
    assertEquals(0, child.skipped);
    java.io.StringWriter text = new java.io.StringWriter();
    adapter.write(new android.util.JsonWriter(text), child);
    // Writing uses the primary name "n" and emits the subclass field before the inherited ones.
    assertEquals("{\"flag\":true,\"n\":\"a\",\"count\":3}", text.toString());
    try {
      // The duplicate count field makes adapter creation fail.
      gson.getAdapter(new TypeToken(Clash.class));
      fail();
    } catch (IllegalArgumentException e) {
      assertTrue(e.getMessage().endsWith("declares multiple JSON fields named count"));
    }
  }

  @Test
  public void deferredValueResumesAwaitersWithValueFailureOrCancellation() {
    DeferredValue done = new DeferredValue();
    assertTrue(done.complete("x"));
    // The first completion wins; the second is refused.
    assertFalse(done.complete("y"));
    // Awaiting a completed value returns it without suspending.
    assertEquals("x", done.await(new Capture()));
    DeferredValue later = new DeferredValue();
    Capture waiting = new Capture();
    assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), later.await(waiting));
    later.complete(5);
    assertEquals(5, waiting.result);
    DeferredValue failing = new DeferredValue();
    Capture failed = new Capture();
    failing.await(failed);
    IllegalStateException boom = new IllegalStateException("boom");
    failing.completeExceptionally(boom);
    // An exceptional completion resumes waiting continuations with a Result.Failure carrying the
    // same exception.
    assertSame(boom, ((kotlin.Result.Failure) failed.result).exception);
    try {
      // Awaiting after failure throws the stored exception directly.
      failing.await(new Capture());
      fail();
    } catch (IllegalStateException e) {
      assertSame(boom, e);
    }
    DeferredValue cancelled = new DeferredValue();
    Capture dropped = new Capture();
    cancelled.await(dropped);
    cancelled.cancel(null);
    assertTrue(cancelled.isCancelled());
    assertTrue(((kotlin.Result.Failure) dropped.result).exception instanceof CancellationException);
    // Cancelling resumes the waiting continuation exactly once, with a CancellationException.
    assertEquals(1, dropped.calls);
  }
}
