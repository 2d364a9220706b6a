/*
 * Abstract read-only iterator driven by a state field. hasNext and next ask the subclass's
 * computeNext for a value only when none is ready. computeNext must either store nextValue and set
 * state to 1, or set state to 2 to end the sequence.
 */
package unnamed;

import java.util.Iterator;

public abstract class SequenceIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    // 0: next value not computed, 1: value ready, 2: done, 3: failed
    public int state;
    public Object nextValue;

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public abstract void computeNext();

    @Override
    public final boolean hasNext() {
        int nSet = this.state;
        if (nSet != 0) {
            if (nSet == 1) {
                return true;
            }
            if (nSet != 2) {
                Checks2.fail("hasNext called when the iterator is in the FAILED state.");
                return false;
            }
            return false;
        }
        // State is set to 3 first, so if computeNext returns without marking a value ready or the
        // sequence done, the iterator stays failed.
        this.state = 3;
        computeNext();
        return this.state == 1;
    }

    @Override
    public final Object next() {
        int i = this.state;
        if (i == 1) {
            // Returning to 0 consumes the value, so the next call computes a fresh one.
            this.state = 0;
            return this.nextValue;
        }
        if (i != 2) {
            this.state = 3;
            computeNext();
            if (this.state == 1) {
                this.state = 0;
                return this.nextValue;
            }
        }
        // Reached when the sequence is done or when computeNext produced no value.
        throw new java.util.NoSuchElementException();
    }
}
