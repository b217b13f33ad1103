/*
 * Declares a reader of tagged binary input through abstract primitive, string and packed-int
 * reads, and adds zig-zag decoding and a factory that caps reading at a length. It also builds a
 * block keystream. readPackedInts turns a counter and the nonce words into a 16-word state, which
 * is mixed and written out as 64 bytes. crypt walks the input in 64-byte blocks from the counter
 * field, so that field and getNonceSize must be set correctly before crypt runs.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;

public abstract class CodedInputBase {
  public Object state;
  /**
   * First block number used by crypt; block i of a call uses counter + i.
   */
  public int counter;
public abstract boolean isAtEnd();
public abstract int getLastTag();
public abstract int readTag();
public abstract double readDouble();
public abstract float readFloat();
public abstract long readUInt64();
public abstract long readSInt64();
public abstract long readFixed64();
public abstract int readEnum();
public abstract int readFixed32();
public abstract int readUInt32();
public abstract int readSInt32();
public abstract boolean readBool();
public abstract String readStringRequireUtf8();
public abstract String readString();
public abstract Collection2 readByteString();
public abstract int readInt32();
public abstract int[] readPackedInts(int count, int[] buffer);
public abstract int getTotalBytesRead();
public abstract long readInt64();
public abstract long readSFixed64();
public abstract int getNonceSize();
public abstract int pushLimit(int limit) throws InvalidProtocolException;
public abstract void setSizeLimit(int limit);
public abstract void popLimit(int limit) throws InvalidProtocolException;

/**
 * Undoes zig-zag encoding, in which small magnitudes of either sign map to small unsigned values;
 * for example 3 gives 1 ^ -1 = -2 and 4 gives 2 ^ 0 = 2.
 */
public static int decodeZigZag32(int n) {
  return n >>> 1 ^ -(n & 1);
}

/**
 * Same mapping as decodeZigZag32 for 64-bit values; the unsigned shift keeps the sign bit from
 * spreading before the XOR.
 */
public static long decodeZigZag64(long n) {
  return n >>> 1 ^ -(n & 1L);
}

public static CodedInputImpl newCodedInput(byte[] buf, int off, int len, boolean bufferIsImmutable) {
  final CodedInputImpl result = new CodedInputImpl(buf, off, len, bufferIsImmutable);
  try {
    // Limit reading to the given length; a negative length is rejected here
    result.pushLimit(len);
  } catch (InvalidProtocolException ex) {
    // Turns the checked exception into an unchecked one, so callers of the factory need not
    // declare it.
    throw new IllegalArgumentException(ex);
  }
  return result;
}

/**
 * Builds one 64-byte block: the state from readPackedInts is mixed on a copy, then the original
 * words are added back word by word with int wraparound.
 */
public ByteBuffer keyStreamBlock(int initialCounter, byte[] nonce) {
    int[] internalState = readPackedInts(initialCounter, ChaChaCore.toIntArray(nonce));

    // The copy keeps the unmixed state, which the loop below adds to the mixed words.
    int[] workingState = internalState.clone();
    ChaChaCore.doubleRounds(workingState);

    for (int idx = 0; idx < internalState.length; idx++) {
      internalState[idx] += workingState[idx];
    }

    ByteBuffer data =
        ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
    // Writes the 16 words through an int view; the buffer's little-endian order makes each word
    // appear low byte first, and its position stays 0 so the block can be read from the start.
    data.asIntBuffer().put(internalState, 0, 16);
    return data;
  }

 public void crypt(byte[] nonce, ByteBuffer in, ByteBuffer out)
  throws GeneralSecurityException{
    // Rejects a nonce of the wrong length before any output is written.
    if (nonce.length != getNonceSize()) {
      throw new GeneralSecurityException("The nonce length (in bytes) must be " + getNonceSize());
    }
    int inputLeft = in.remaining();
    int blockSize = 64;
    // One more block than the full-block count is always made; for example, 130 input bytes give 2
    // full blocks and a third block covering the last 2 bytes, while exactly 128 bytes give a
    // third block of size 0.
    int fullBlockCount = inputLeft / blockSize;
    int totalSize = fullBlockCount + 1;
    for (int currentBlock = 0; currentBlock < totalSize; currentBlock++) {
      ByteBuffer keystream = keyStreamBlock(counter + currentBlock, nonce);
      if (currentBlock == fullBlockCount) {
        // the last block may be smaller
        int lastSize = inputLeft % blockSize;
        BufferUtil.copyBlock(in, out, keystream, lastSize);
      } else {
        BufferUtil.copyBlock(in, out, keystream, blockSize);
      }
    }
  }
}
