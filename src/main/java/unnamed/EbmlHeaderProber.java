package unnamed;

import java.io.IOException;

/**
 * Tries to read and validate a {@code ExtractorInput} as an EBML's Header.
 */
final class EbmlHeaderProber {

  private static final int EBML_HEADER_ID = 0x1A45DFA3;
  private static final int MAX_PROBE_BYTES = 1024;

  private final ParsableByteArray scratch;
  private int position;

  public EbmlHeaderProber() {
    scratch = new ParsableByteArray(8);
  }

  /**
   * Reads an EBML variable-length integer. For example, first byte 0x42 has one leading zero, so
   * one more byte follows and the 0x40 marker bit is cleared, leaving 0x02 ahead of that byte.
   */
  private long readVint(ExtractorInput input) throws IOException, InterruptedException {
    input.readFully(scratch.data, 0, 1);
    int firstByte = scratch.data[0] & 0xFF;
    // A zero first byte carries no marker bit. It yields Long.MIN_VALUE, which every caller treats
    // as a failed probe.
    if (firstByte == 0) {
      return Long.MIN_VALUE;
    }
    // Leading zero bits of the first byte give the number of bytes that follow.
    int mask = 1 << 7;
    int length = 0;
    while ((firstByte & mask) == 0) {
      mask >>= 1;
      length++;
    }
    firstByte &= ~mask;
    input.readFully(scratch.data, 1, length);
    int result = firstByte;
    for (int i = 0; i < length; i++) {
      result = (result << 8) + (scratch.data[i + 1] & 0xFF);
    }
    // position counts bytes consumed, so sniff can tell where the header ends.
    position += length + 1;
    return result;
  }

  public boolean sniff(ExtractorInput input) throws IOException, InterruptedException {
    long inputLength = input.getLength();
    // An unknown length (-1) or a longer input caps the tag search at 1024 bytes.
    int bytesToSearch = (int) (inputLength == -1 || inputLength > MAX_PROBE_BYTES
            ? MAX_PROBE_BYTES : inputLength);

    input.readFully(scratch.data, 0, 4);
    long tag = scratch.readUnsignedInt();
    position = 4;
    while (tag != EBML_HEADER_ID) {
      if (++position == bytesToSearch) {
        // Reached end of search limit.
        return false;
      }
      input.readFully(scratch.data, 0, 1);
      // Slides the tag window by one byte, appending the new byte at the low end.
      tag = (tag << 8) & 0xFFFFFF00L | (scratch.data[0] & 0xFF);
    }

    // Find and skip EBML's header's tree size.
    long headerSize = readVint(input);
    long headerStart = position;
    // When the length is known, the header must end strictly before the input does.
    if (headerSize == Long.MIN_VALUE || (inputLength != -1
            && headerStart + headerSize >= inputLength)) {
      return false;
    }
    // Search all header's children.
    while (position < headerStart + headerSize) {
      if (readVint(input) == Long.MIN_VALUE) { // Read id.
        return false;
      }
      long size = readVint(input);
      // Sizes below zero or beyond int range cannot be skipped with an int count, so the probe
      // fails.
      if (size < 0 || size > Integer.MAX_VALUE) {
        return false;
      }
      if (size != 0) {
        input.skipFully((int) size);
        position += size;
      }
    }
    // Children must end exactly on the header boundary. An overshoot means their sizes do not add
    // up.
    return position == headerStart + headerSize;
  }

}
