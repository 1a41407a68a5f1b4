package unnamed;

/**
 * Factory for {@link ChunkTable} splitting runs of fixed-size samples into chunks.
 */
final class ChunkTableFactory {

  // Upper bound on the number of bytes in a single chunk.
  private static final int MAX_CHUNK_BYTES = 8192;

  /**
   * Build a {@link ChunkTable} with the calculated data.
   *
   * @param bytesPerFrame the amount of bytes per frame.
   * @param runOffsets offsets for every run.
   * @param runSampleCounts the amount of samples published in every run.
   * @param frameDurationUs the duration (in micros) of a sample.
   * @return a {@link ChunkTable} that contains a data representation for the published chunks.
   */
  public static ChunkTable buildChunkTable(int bytesPerFrame, long[] runOffsets,
      int[] runSampleCounts, long frameDurationUs) {
    // Integer division keeps whole frames only. For example, 6 bytes per frame gives 1365 frames,
    // or 8190 bytes, per chunk. bytesPerFrame must be positive.
    int maxFramesPerChunk = MAX_CHUNK_BYTES / bytesPerFrame;

    // This first pass only counts chunks, so the four arrays below can be sized exactly before
    // they are filled.
    int totalChunkCount = 0;
    for (int samples : runSampleCounts) {
      // Use ceiling division to make sure that the final chunk of the run is also added.
      totalChunkCount += ChunkMath.ceilDiv(samples, maxFramesPerChunk);
    }

    long[] offsets = new long[totalChunkCount];
    int[] sizes = new int[totalChunkCount];
    long[] timesUs = new long[totalChunkCount];
    int[] keyFrames = new int[totalChunkCount];

    int framesElapsed = 0;
    int chunk = 0;
    int maxSize = 0;

    for (int i = 0; i < runSampleCounts.length; i++) {
      int samplesLeftInRun = runSampleCounts[i];
      long chunkOffset = runOffsets[i];

      // A run of 3000 frames at 1365 per chunk yields chunks of 1365, 1365 and 270 frames, laid
      // back to back from the run's offset. An empty run adds no chunk.
      while (samplesLeftInRun > 0) {
        int framesPerThisChunk = Math.min(maxFramesPerChunk, samplesLeftInRun);

        offsets[chunk] = chunkOffset;
        sizes[chunk] = framesPerThisChunk * bytesPerFrame;
        maxSize = Math.max(maxSize, sizes[chunk]);
        // framesElapsed is never reset per run, so timestamps keep rising across runs.
        timesUs[chunk] = framesElapsed * frameDurationUs;
        keyFrames[chunk] = 1;

        chunkOffset += sizes[chunk];
        framesElapsed += framesPerThisChunk;
        samplesLeftInRun -= framesPerThisChunk;
        chunk++;
      }
    }

    // Total duration is the frame duration times every frame written.
    return new ChunkTable(offsets, sizes, maxSize, timesUs, keyFrames, frameDurationUs
        * framesElapsed);
  }

  /**
   * A data representation for the published chunks.
   */
  public static final class ChunkTable {

    public final long[] offsets;
    public final int[] sizes;
    public final int maxSize;
    public final long[] timesUs;
    public final int[] keyFrames;
    public final long durationUs;

    private ChunkTable(long[] offsets, int[] sizes, int maxSize, long[] timesUs, int[] keyFrames, long durationUs) {
      this.offsets = offsets;
      this.sizes = sizes;
      this.maxSize = maxSize;
      this.timesUs = timesUs;
      this.keyFrames = keyFrames;
      this.durationUs = durationUs;
    }

  }

  private ChunkTableFactory() {
    // Empty constructor to prevent instantiation.
  }

}
