package unnamed;

// Byte string view with range checking
public final class BoundedByteString extends LiteralByteString {

    public final int offset;  // Starting offset in source array
    public final int length;  // Size of this bounded view

    public BoundedByteString(byte[] source, int start, int size) {
        super(source);
        // The end is start + size, and the whole view must fit inside source.
        java.util.Objects.checkFromToIndex(start, start + size, source.length);  // Validate bounds
        this.offset = start;
        this.length = size;
    }

    // Get byte at index with bounds check
    @Override
    public byte byteAt(int idx) {
        int length = this.length;
        // This is negative exactly when idx < 0 or idx >= length; with length 4, idx 4 gives 4 - 5
        // = -1.
        if ((length - (idx + 1) | idx) < 0) {
            if (idx < 0) {
                throw new ArrayIndexOutOfBoundsException("Index < 0: " + idx);
            }
            throw new ArrayIndexOutOfBoundsException("Index > length: " + idx + ", " + length);
        }
        int effectiveIdx = idx + this.offset;
        return this.bytes[effectiveIdx];
    }

    @Override
    public void copyTo(byte[] dest, int count) {
        System.arraycopy(this.bytes, this.offset, dest, 0, count);
    }

    @Override
    public int getOffset() {
        return this.offset;
    }

    @Override
    public byte getByte(int idx) {
        // Unlike byteAt, there is no check against length; idx is relative to offset.
        return this.bytes[this.offset + idx];
    }

    @Override
    public int size() {
        return this.length;
    }
}
