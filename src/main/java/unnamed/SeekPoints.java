package unnamed;

/**
 * Where a seek lands: a byte offset and the size to read there.
 */
public final class SeekPoints {

  public final Object tag;
  public final long offset;
  public final int size;

  public SeekPoints(Object tag, long offset, int size) {
    this.tag = tag;
    this.offset = offset;
    this.size = size;
  }
}
