package unnamed;

import java.io.IOException;

/**
 * The input that EbmlHeaderProber reads, handed in by its caller.
 */
public interface ExtractorInput {

  /**
   * Reads exactly length bytes into target from offset, or throws.
   */
  void readFully(byte[] target, int offset, int length) throws IOException, InterruptedException;

  void skipFully(int length) throws IOException, InterruptedException;

  /**
   * The input's length in bytes, or -1 when it is not known.
   */
  long getLength();
}
