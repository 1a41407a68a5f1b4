/*
 * Plain JUnit tests without Robolectric for several independent pieces: EBML header sniffing fed
 * by the in-memory ByteInput, chunk table building, seek table lookup with a time shift, timeout
 * forwarding to a swappable delegate, request storage in BaseTarget, and the NumberOps and
 * BaseHelper arithmetic. Each test builds its own inputs, so no test depends on another.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.lang.reflect.Proxy;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okio.Timeout;

import org.junit.Test;

public class LibraryPiecesTest {

  /** Reads a byte array; knownLength false reports -1 as the length. */
  private static final class ByteInput implements ExtractorInput {
    private final byte[] data;
    private final boolean knownLength;
    /**
     * Read position; reads and skips only ever move it forward.
     */
    private int pos;

    ByteInput(boolean knownLength, int... bytes) {
      data = new byte[bytes.length];
      // The casts let byte values above 0x7F be written as plain ints, for example 0xDF becomes
      // the signed byte -33.
      for (int i = 0; i < bytes.length; i++) data[i] = (byte) bytes[i];
      this.knownLength = knownLength;
    }

    @Override public void readFully(byte[] target, int offset, int length) throws EOFException {
      // Skipping first checks the bounds and throws EOFException before anything is copied; the
      // copy then takes the bytes just passed.
      skipFully(length);
      System.arraycopy(data, pos - length, target, offset, length);
    }

    @Override public void skipFully(int length) throws EOFException {
      // A request past the end throws without moving pos.
      if (pos + length > data.length) throw new EOFException();
      pos += length;
    }

    @Override public long getLength() {
      return knownLength ? data.length : -1;
    }
  }

  /**
   * Thirteen bytes that the tests treat as a well-formed header, which sniff accepts.
   */
  private static final int[] HEADER = {0x1A, 0x45, 0xDF, 0xA3, 0x88,
      0x42, 0x86, 0x81, 0x01, 0x42, 0xF7, 0x81, 0x01};

  /**
   * Joins prefix, body and suffix into one input in that order and runs a new prober over it once.
   */
  private static boolean sniff(boolean knownLength, int[] prefix, int[] body, int... suffix)
      throws Exception {
    int[] all = new int[prefix.length + body.length + suffix.length];
    System.arraycopy(prefix, 0, all, 0, prefix.length);
    System.arraycopy(body, 0, all, prefix.length, body.length);
    System.arraycopy(suffix, 0, all, prefix.length + body.length, suffix.length);
    return new EbmlHeaderProber().sniff(new ByteInput(knownLength, all));
  }

  @Test
  public void ebmlSniffAcceptsWellFormedHeaderAlsoAfterLeadingBytes() throws Exception {
    // With an unknown length the bare header is accepted; with a known length one trailing byte is
    // added, because the last case below shows that a known length ending exactly at the header is
    // refused.
    assertTrue(sniff(false, new int[0], HEADER));
    assertTrue(sniff(true, new int[0], HEADER, 0x00));
    // Bytes ahead of the header do not prevent a match.
    assertTrue(sniff(true, new int[] {0xFF, 0x1A, 0x45}, HEADER, 0x00));
  }

  @Test
  public void ebmlSniffRejectsNoTagOvershootZeroIdAndHeaderReachingEnd() throws Exception {
    // A fixed seed keeps the 300 noise bytes the same on every run, so the rejection is
    // repeatable.
    Random random = new Random(6);
    int[] noise = new int[300];
    for (int i = 0; i < noise.length; i++) noise[i] = random.nextInt(256);
    assertFalse(sniff(true, new int[0], noise));
    // Children add up to 5 bytes in a 4-byte header.
    assertFalse(sniff(false, new int[0], new int[] {0x1A, 0x45, 0xDF, 0xA3, 0x84,
        0x42, 0x86, 0x82, 0x01, 0x01}, 0x00, 0x00));
    // A zero byte where a child id starts.
    assertFalse(sniff(false, new int[0], new int[] {0x1A, 0x45, 0xDF, 0xA3, 0x82, 0x00, 0x80}));
    // Known length ending exactly where the header ends.
    assertFalse(sniff(true, new int[0], HEADER));
  }

  @Test
  public void chunkTableSplitsRunsIntoWholeFrameChunks() {
    // Frame size 6, three runs at offsets 1000, 50000 and 90000 holding 3000, 0 and 10 frames, and
    // 20 µs per frame. The expected values split the first run into 1365 + 1365 + 270 frames
    // (8190, 8190 and 1620 bytes) at 1000, 9190 and 17380. The empty run adds no chunk, and the
    // last run is 60 bytes at 90000. Duration is 3010 frames × 20.
    ChunkTableFactory.ChunkTable table = ChunkTableFactory.buildChunkTable(6,
        new long[] {1000, 50000, 90000}, new int[] {3000, 0, 10}, 20);
    assertArrayEquals(new long[] {1000, 9190, 17380, 90000}, table.offsets);
    assertArrayEquals(new int[] {8190, 8190, 1620, 60}, table.sizes);
    assertArrayEquals(new long[] {0, 1365 * 20, 2730 * 20, 3000 * 20}, table.timesUs);
    assertArrayEquals(new int[] {1, 1, 1, 1}, table.keyFrames);
    assertEquals(8190, table.maxSize);
    assertEquals(3010 * 20, table.durationUs);
  }

  @Test
  public void tableSeekMapReadsEntriesByIndexAndShiftsTime() {
    SeekTableData data = new SeekTableData(new long[] {100, 200, 300}, new int[] {11, 22, 33}, 40,
        new long[] {0, 500, 900}, new int[] {500, 400, 300});
    // The map is built with a shift of 100 µs: entry 1's 200 reads back as 100, and time 150 maps
    // to 250, whose last entry at or before it is index 1.
    TableSeekMap map = new TableSeekMap(data, 100);
    assertEquals(100, map.getTimeUs(1));
    assertEquals(33, map.getSizeAt(2, 0));
    // The packet size is the single value 40, so any index returns it.
    assertEquals(40, map.getPacketSize(7));
    assertEquals(1, map.getOffsetForTime(150, 0));
    SeekPoints points = map.getSeekPoints(2);
    assertEquals(900, points.offset);
    assertEquals(300, points.size);
  }

  @Test
  public void seekTableOffsetForTimeFindsLastEntryAtOrBefore() {
    // Only the times matter here: 50 is before the first entry and still gives 0, 200 matches
    // exactly, 299 stays at 1, and 1000 is past the end and gives the last index, 2.
    SeekTableData data = new SeekTableData(new long[] {100, 200, 300}, null, 0, null, null);
    assertEquals(0, data.indexForTime(50));
    assertEquals(1, data.indexForTime(200));
    assertEquals(1, data.indexForTime(299));
    assertEquals(2, data.indexForTime(1000));
  }

  @Test
  public void forwardingTimeoutForwardsToCurrentDelegate() throws Exception {
    Timeout first = new Timeout();
    Timeout second = new Timeout();
    ForwardingTimeout forwarding = new ForwardingTimeout(first);
    // timeout returns the delegate itself, not the forwarding wrapper, and the value lands on
    // first (5 s = 5,000,000,000 ns).
    assertSame(first, forwarding.timeout(5, TimeUnit.SECONDS));
    assertEquals(5_000_000_000L, forwarding.timeoutNanos());
    // A deadline already in the past makes throwIfReached throw InterruptedIOException below.
    forwarding.deadlineNanoTime(System.nanoTime() - 1);
    assertTrue(first.hasDeadline() && forwarding.hasDeadline());
    assertEquals(first.deadlineNanoTime(), forwarding.deadlineNanoTime());
    assertThrows(InterruptedIOException.class, forwarding::throwIfReached);
    // Clearing through the wrapper resets first's timeout to 0 and removes its deadline.
    forwarding.clearTimeout();
    forwarding.clearDeadline();
    assertEquals(0, first.timeoutNanos());
    assertFalse(first.hasDeadline());

    // setDelegate returns the wrapper, and later calls go only to second while first stays at 0.
    assertSame(forwarding, forwarding.setDelegate(second));
    forwarding.timeout(3, TimeUnit.SECONDS);
    assertEquals(3_000_000_000L, second.timeoutNanos());
    assertEquals(0, first.timeoutNanos());
  }

  @Test
  public void forwardingTimeoutRefusesNullDelegate() {
    // A null delegate is refused both in the constructor and in setDelegate.
    assertThrows(IllegalArgumentException.class, () -> new ForwardingTimeout(null));
    ForwardingTimeout forwarding = new ForwardingTimeout(new Timeout());
    assertThrows(IllegalArgumentException.class, () -> forwarding.setDelegate(null));
  }

  @Test
  public void baseTargetReturnsStoredRequest() {
    BaseTarget<Object> target = new BaseTarget<Object>() {
      @Override public void getSize(SizeReadyCallback cb) { }
      @Override public void removeCallback(SizeReadyCallback cb) { }
      @Override public void onResourceReady(Object resource, Transition<? super Object> t) { }
    };
    // A proxy whose every method returns null; only its identity is checked.
    Request request = (Request) Proxy.newProxyInstance(Request.class.getClassLoader(),
        new Class<?>[] {Request.class}, (proxy, method, args) -> null);
    target.setRequest(request);
    assertSame(request, target.getRequest());
    target.setRequest(null);
    assertNull(target.getRequest());
  }

  @Test
  public void numberOpsAndBaseHelperGiveTheirBasesResults() {
    // mix gives 31 × first + second: 31 × 3 + 4 = 97.
    assertEquals(31 * 3 + 4, NumberOps.mix(3, 4));
    assertEquals(7, NumberOps.sum(3, 4));
    assertEquals(12, NumberOps.sumOfThree(3, 4, 5));
    // shift moves both ends by the same amount: span 3..8 shifted by 2 is 5..10.
    TimeSpan shifted = NumberOps.shift(NumberOps.span(3, 8), 2);
    assertEquals(5, shifted.start);
    assertEquals(10, shifted.end);
    Timestamp stamp = NumberOps.stamp(3, 4);
    assertEquals(3, stamp.seconds);
    assertEquals(4, stamp.nanos);
    // convert reverses byte order: 0x01020304 becomes 0x04030201.
    assertEquals(0x04030201, BaseHelper.convert(0x01020304));
  }
}
