package unnamed;

import java.util.Arrays;

/**
 * A seek table: for each entry its time, packet size, byte offset and size.
 */
public final class SeekTableData {

  public final long[] timesUs;
  public final int[] packetSizes;
  public final int maxPacketSize;
  public final long[] offsets;
  public final int[] sizes;

  public SeekTableData(long[] timesUs, int[] packetSizes, int maxPacketSize, long[] offsets,
      int[] sizes) {
    this.timesUs = timesUs;
    this.packetSizes = packetSizes;
    this.maxPacketSize = maxPacketSize;
    this.offsets = offsets;
    this.sizes = sizes;
  }

  /**
   * The index of the last entry whose time is at or before timeUs, or 0 when timeUs comes before
   * every entry. timesUs must be in ascending order.
   */
  public long indexForTime(long timeUs) {
    int index = Arrays.binarySearch(timesUs, timeUs);
    return index >= 0 ? index : Math.max(0, -index - 2);
  }
}
