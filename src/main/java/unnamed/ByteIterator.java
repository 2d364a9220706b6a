/*
 * A forward-only cursor over a ProtoByteString; position starts at 0 and counts the bytes already
 * returned.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks the bytes of a byte string from the first to the last. */
public final class ByteIterator implements Iterator<Byte> {
    public final ProtoByteString source;
    public int position;

    public ByteIterator(ProtoByteString source) {
        this.source = source;
    }

    @Override
    public final boolean hasNext() {
        return position < source.size();
    }

    @Override
    public final Byte next() {
        // Past the end it throws NoSuchElementException, as Iterator requires; remove keeps
        // Iterator's default, which throws.
        if (position >= source.size()) {
            throw new NoSuchElementException();
        }
        return source.byteAt(position++);
    }
}
