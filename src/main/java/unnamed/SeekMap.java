package unnamed;

public interface SeekMap {

  boolean isSeekable();

  long getStartTimeUs();

  long getTimeUs(long startOffset);

  long getSizeAt(long currentOffset, long nextOffset);

  int getPacketSize(long position);

  long getOffsetForTime(long timeUs, long approximateSize);

  SeekPoints getSeekPoints(long timeUs);
}
