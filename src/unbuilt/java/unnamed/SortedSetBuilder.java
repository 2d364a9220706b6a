/*
 * Collects elements through the superclass. build() sorts them by natural order, removes
 * duplicates in place and wraps the result in a sorted set. With no elements, build() returns an
 * empty set for that ordering. The builder's size is then reset to the set's size.
 */
package unnamed;

import java.util.Arrays;

public final class SortedSetBuilder extends SetBuilder {
    @Override
    public final CollectionBuilder addAll(Object element) {
        super.add(element);
        return this;
    }

    @Override
    public final SetBuilder add(Object obj) {
        super.add(obj);
        return this;
    }

    public final void addBypass(SortableItem element) {
        super.add(element);
    }

    @Override
    public final RegularSortedSet build() {
        RegularSortedSet result;
        Object[] elements = this.contents;
        int count = this.size;
        NaturalOrder comparator = NaturalOrder.INSTANCE;
        // With no elements, the result is an empty set for the natural ordering, and no array work
        // happens.
        if (count == 0) {
            result = SortedSets.emptyOf(comparator);
        } else {
            int characteristics = SortedSets.characteristics;
            // Null elements are rejected here, before the sort compares them.
            FileSources.checkElementsNotNull(count, elements);
            Arrays.sort(elements, 0, count, comparator);
            // compact the sorted array so that each distinct element appears once
            int uniques = 1;
            // Elements equal under the comparator count as duplicates. For example, sorted [1, 1,
            // 2, 3, 3] becomes [1, 2, 3] with uniques set to 3.
            for (int index = 1; index < count; index++) {
                Object obj = elements[index];
                if (comparator.compare(obj, elements[uniques - 1]) != 0) {
                    elements[uniques] = obj;
                    uniques++;
                }
            }
            // Slots past the unique elements are cleared so they hold no stale references.
            Arrays.fill(elements, uniques, count, null);
            // The array is trimmed only when under half is used. For example, 10 slots with 3
            // uniques shrink to length 3, while 10 slots with 6 uniques keep all 10.
            if (uniques < elements.length / 2) {
                elements = Arrays.copyOf(elements, uniques);
            }
            result = new RegularSortedSet(ListFactory.fromArray(uniques, elements), comparator);
        }
        this.size = result.elements.size();
        // The returned set may hold this builder's array, and forceCopy is set after that point.
        forceCopy = true;
        return result;
    }

    public SortedSetBuilder(int capacity) {
        super(capacity);
    }
}
