package unnamed;

public final class TableSeekMap implements SeekMap {
  private final SeekTableData table;
  private final long timeOffsetUs;

  public TableSeekMap(SeekTableData table, long timeOffsetUs) {
    this.table = table;
    this.timeOffsetUs = timeOffsetUs;
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getStartTimeUs() {
    return 0;
  }

  @Override
  public long getTimeUs(long startOffset) {
    // startOffset is an index into the table, not a byte position, and it must lie within timesUs.
    return table.timesUs[((int) startOffset)] - timeOffsetUs;
  }

  @Override
  public long getSizeAt(long currentOffset, long nextOffset) {
    return table.packetSizes[((int) currentOffset)];
  }

  @Override
  public int getPacketSize(long position) {
    return table.maxPacketSize;
  }

  @Override
  public long getOffsetForTime(long timeUs, long approximateSize) {
    // Adds timeOffsetUs to move into table time, the reverse of the subtraction in getTimeUs.
    return table.offsetForTime(timeUs + timeOffsetUs);
  }

  @Override
  public SeekPoints getSeekPoints(long timeUs) {
    // timeUs is likewise used as an index into offsets and sizes.
    int index = (int) timeUs;
    return new SeekPoints(null, table.offsets[index], table.sizes[index]);
  }
}
