/*
 * An immutable list that always reports zero elements: size, internalArrayEnd and copyIntoArray
 * all use 0 whatever array is held. A shared EMPTY instance and an iterator over it at position 0
 * are kept as singletons.
 */
package unnamed;

import java.util.Objects;

public final class EmptyImmutableList extends ImmutableList {
    public static final EmptyImmutableList EMPTY = new EmptyImmutableList(new Object[0]);
    public static final ReadOnlyListIterator EMPTY_ITERATOR = new ReadOnlyListIterator(EMPTY, 0);
    public final transient Object[] elements;

    public EmptyImmutableList(Object[] objArr) {
        super(2);
        this.elements = objArr;
    }

    @Override // unnamed.ImmutableCollection
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override // unnamed.ImmutableCollection
    public final int internalArrayStart() {
        return 0;
    }

    @Override // unnamed.ImmutableCollection
    public final int internalArrayEnd() {
        return 0;
    }

    @Override // unnamed.ImmutableCollection
    public final int copyIntoArray(Object[] objArr) {
        System.arraycopy(this.elements, 0, objArr, 0, 0);
        return 0;
    }

    @Override // unnamed.ImmutableCollection
    public final int size() {
        return 0;
    }

    @Override // java.util.List
    public final Object get(int i) {
        // The bound passed is 0, matching size(). The index check runs before the array read, and
        // the element is also required to be non-null.
        Preconditions.checkElementIndex(i, 0);
        Object obj = this.elements[i];
        Objects.requireNonNull(obj);
        return obj;
    }
}
