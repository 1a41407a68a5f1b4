package unnamed;

/**
 * A scratch buffer whose leading bytes are read as a number.
 */
public final class ParsableByteArray {

  public final byte[] data;

  public ParsableByteArray(int limit) {
    data = new byte[limit];
  }

  /**
   * The first four bytes of data as a big-endian unsigned int.
   */
  public long readUnsignedInt() {
    return (data[0] & 0xFFL) << 24 | (data[1] & 0xFFL) << 16 | (data[2] & 0xFFL) << 8
        | (data[3] & 0xFFL);
  }
}
