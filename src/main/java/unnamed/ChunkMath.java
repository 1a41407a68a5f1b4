package unnamed;

final class ChunkMath {

  private ChunkMath() {
  }

  /**
   * Division rounded up, for a non-negative dividend and a positive divisor: ceilDiv(7, 3) is 3.
   */
  static int ceilDiv(int dividend, int divisor) {
    return (dividend + divisor - 1) / divisor;
  }
}
