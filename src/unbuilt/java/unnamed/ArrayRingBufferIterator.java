/*
 * Walks a ring buffer's elements in order, starting from its start index and wrapping past the end
 * of the backing array.
 */
package unnamed;

public final class ArrayRingBufferIterator extends SequenceIterator {
    public final ua9 buffer;
    public int remaining;
    public int readIndex;

    public ArrayRingBufferIterator(ua9 ring) {
        this.buffer = ring;
        this.remaining = ring.size;
        this.readIndex = ring.startIndex;
    }

    @Override
    public final void computeNext() {
        int i = this.remaining;
        if (i == 0) {
            // 2 = done
            state = 2;
            return;
        }
        ua9 ring = this.buffer;
        nextValue = ring.buffer[this.readIndex];
        // 1 = ready
        state = 1;
        // Wraps using the capacity: with capacity 4, start 3 and size 2, it reads slot 3, then
        // slot 0, then reports done.
        this.readIndex = (this.readIndex + 1) % ring.capacity;
        this.remaining = i - 1;
    }
}
