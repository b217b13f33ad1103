/*
 * Holds scan state for an MPEG program stream: the first and last SCR seen, the derived duration
 * and padding flags. Static helpers read big-endian words and peek pack-header clock values from a
 * buffer without consuming it.
 */
package unnamed;

public final class PsReader {
   public final TimeAdjuster timestampAdjuster = new TimeAdjuster(0L);
   public final ParsableBuffer scratch = new ParsableBuffer();
   /**
    * Both SCR bounds and the duration start at the same sentinel that readScrValue returns for an
    * unusable header.
    */
   public long firstScrUs = -9223372036854775807L;
   public boolean seeked;
   public long lastScrUs = -9223372036854775807L;
   public boolean padded;
   public boolean paddingWritten;
   public long durationUs = -9223372036854775807L;
   public final int variant;

   public PsReader(int variant) {
      super();
      this.variant = variant;
   }

   /**
    * Reads big-endian, so bytes 0,0,1,2 at offset give 258; offset+3 must lie inside data.
    */
   public static int readInt32(int offset, byte[] data) {
      return (data[offset] & 255) << 24 | (data[offset + 1] & 255) << 16 | (data[offset + 2] & 255) << 8 | data[offset + 3] & 255;
   }

   // Peeks the 33-bit SCR base of a pack header; the read position is left unchanged.
   public static long readScrValue(ParsableBuffer buffer) {
      int position = buffer.position;
      long unset = -9223372036854775807L;
      if (buffer.bytesLeft() < 9) {
         return unset;
      } else {
         byte[] header = new byte[9];
         buffer.readBytes(header, 0, header.length);
         // Restoring the position makes this a peek, so callers can test a header and still read
         // it afterwards.
         buffer.setPosition(position);
         if ((header[0] & 196) != 68) {
            return unset;
         } else if ((header[2] & 4) != 4) {
            return unset;
         } else if ((header[4] & 4) != 4) {
            return unset;
         } else if ((header[5] & 1) != 1) {
            return unset;
         } else if ((header[8] & 3) != 3) {
            return unset;
         } else {
            long first = header[0];
            long lowBits = first & 3L;
            long highBits = (first & 56L) >> 3;
            long second = header[1];
            // SCR bits 32..30 come from header[0] bits 5..3 and go to the top; for example, low
            // bits of 1 in header[0] contribute 1<<28 = 268435456.
            return lowBits << 28 | highBits << 30 | (second & 255L) << 20 | ((long)header[2] & 3L) << 13 | ((long)header[2] & 248L) >> 3 << 15 | ((long)header[3] & 255L) << 5 | ((long)header[4] & 248L) >> 3;
         }
      }
   }

   public final void writePaddingPacket(StreamInput input) {
      byte[] bytes = Util.EMPTY_BYTE_ARRAY;
      ParsableBuffer buffer = this.scratch;
      // Points scratch at an empty array before the input is rewound.
      buffer.reset(bytes.length, bytes);
      this.paddingWritten = true;
      input.rewind();
   }
}
