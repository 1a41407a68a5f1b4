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
  public long getTimeUs(long index) {
    return table.timesUs[((int) index)] - timeOffsetUs;
  }

  @Override
  public long getSizeAt(long index, long nextIndex) {
    return table.packetSizes[((int) index)];
  }

  @Override
  public int getPacketSize(long position) {
    return table.maxPacketSize;
  }

  @Override
  public long getOffsetForTime(long timeUs, long approximateSize) {
    // The offset returned is an entry index. Adds timeOffsetUs to move into table time, the
    // reverse of the subtraction in getTimeUs.
    return table.indexForTime(timeUs + timeOffsetUs);
  }

  @Override
  public SeekPoints getSeekPoints(long index) {
    return new SeekPoints(null, table.offsets[(int) index], table.sizes[(int) index]);
  }
}
