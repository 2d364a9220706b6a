/*
 * Walks a ByteString2 from index 0, caching its size at construction; hasNext and nextByte both
 * compare the shared position with that size.
 */
package unnamed;

public final class ByteArrayIterator extends ByteIteratorBase {
    public final int size;
    public final ByteString2 source;
    public int position = 0;

    public ByteArrayIterator(ByteString2 byteString2) {
        super(0);
        this.source = byteString2;
        this.size = byteString2.size();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override // unnamed.ByteIteratorBase
    public final byte nextByte() {
        int i = this.position;
        if (i < this.size) {
            this.position = i + 1;
            return this.source.byteAt(i);
        }
        // Past the end, position stays unchanged; 0 comes back only if noSuchElement returns
        // normally.
        ErrorReporter.noSuchElement();
        return (byte) 0;
    }
}
