/*
 * A fixed array-backed list of objects built on ImmutableCollection. get bounds-checks the index
 * against zero through Checks and requires a non-null element. The array-view methods hand back
 * the backing array itself with start and end both 0. size and copyIntoArray also report zero
 * elements.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableList extends ImmutableCollection {
    public final transient Object[] elements;
    /**
     * Shared empty instance; EMPTY_ITERATOR is an ImmutableIterator over it starting at position
     * 0.
     */
    public static final ImmutableList EMPTY = new ImmutableList(new Object[0]);
    public static final ImmutableIterator EMPTY_ITERATOR = new ImmutableIterator(EMPTY, 0);

    public ImmutableList(Object[] arr) {
        super(2);
        // The array is stored as given, so later writes to it by the caller show through.
        this.elements = arr;
    }

    @Override
    public final Object get(int index) {
        Checks.checkElementIndex(index, 0);
        Object result = this.elements[index];
        Objects.requireNonNull(result);
        return result;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayEnd() {
        return 0;
    }

    @Override
    public final int copyIntoArray(Object[] dest) {
        System.arraycopy(this.elements, 0, dest, 0, 0);
        return 0;
    }

    @Override
    public final int size() {
        return 0;
    }
}
