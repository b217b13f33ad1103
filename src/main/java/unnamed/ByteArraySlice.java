/*
 * Read-only window onto part of a byte array. java8 is the start offset and java7 the length;
 * ByteRanges.checkRange validates both against the array at construction.
 */
package unnamed;

/**
 * Slice of a {@link Collection2}.
 */
@SuppressWarnings("unchecked")
public final class ByteArraySlice extends Collection2
{
	public final int java8;
	public final int java7;

	public ByteArraySlice(byte[] buffer, int start, int length)
	{
		super(buffer);
		ByteRanges.checkRange(start, start + length, buffer.length);
		this.java8 = start;
		this.java7 = length;
	}
	@Override
	public final byte byteAt(int index)
	{
		// For example, with java8 = 4 and java7 = 3, index 2 reads bytes[6], while index 3 throws
		// with the length included in the message.
		if (index < 0 || index >= java7)
		{
			if (index < 0) throw new ArrayIndexOutOfBoundsException(EncodingException.messageWithIndex(index, "Index < 0: "));
			else throw new ArrayIndexOutOfBoundsException(EncodingException.messageWithBounds(index, java7, "Index > length: ", ", "));
		}
		return bytes[java8 + index];
	}
	@Override
	public final int size()
	{
		return java7;
	}
	@Override
	public final int getOffset()
	{
		return java8;
	}
	@Override
	public final byte internalByteAt(int index)
	{
		// Skips the bounds check, so callers must keep index between 0 and java7 - 1.
		return bytes[java8 + index];
	}
	@Override
	public final void copyTo(int start, byte[] arr)
	{
		// start is used as a byte count: that many bytes are copied from the slice's beginning
		// into arr at position 0.
		System.arraycopy(bytes, java8, arr, 0, start);
	}
}
