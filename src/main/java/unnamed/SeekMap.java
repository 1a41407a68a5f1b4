/*
 * Seek lookups by index or time: times, sizes, packet sizes, byte offsets and SeekPoints.
 */
package unnamed;

public interface SeekMap {

  boolean isSeekable();

  long getStartTimeUs();

  long getTimeUs(long index);

  long getSizeAt(long index, long nextIndex);

  int getPacketSize(long position);

  long getOffsetForTime(long timeUs, long approximateSize);

  SeekPoints getSeekPoints(long index);
}
