/*
 * Growable array-backed object list: elements holds the storage, and size counts the used slots
 * from index 0. Insertions call grow when capacity is short, then shift the tail right with
 * System.arraycopy; removals shift it left and null out the freed slots. asList lazily creates one
 * ListView over this instance and reuses it afterwards. No index is range-checked, so callers must
 * pass indices within 0..size.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public final class ObjectArrayList implements RandomAccess {
   public Object[] elements;
   public int size;
   public ListView view;

   public ObjectArrayList(Object[] elements) {
      this.elements = elements;
      this.size = 0;
   }

   public final void insert(int index, Object element) {
      // Example: with size 3 and index 1, slots 1 and 2 move to 2 and 3 before the new element
      // goes into slot 1.
      int newSize = this.size + 1;
      if (this.elements.length < newSize) {
         this.grow(newSize);
      }

      Object[] list = this.elements;
      int currentSize = this.size;
      // Inserting at index == size is an append and needs no shift.
      if (index != currentSize) {
         System.arraycopy(list, index, list, index + 1, currentSize - index);
      }

      list[index] = element;
      this.size++;
   }

   public final void add(Object o) {
      int newSize = this.size + 1;
      if (this.elements.length < newSize) {
         this.grow(newSize);
      }

      Object[] list = this.elements;
      int currentSize = this.size;
      list[currentSize] = o;
      this.size = currentSize + 1;
   }

   public final void addAll(int index, ObjectArrayList other) {
      // Only the first other.size slots of other's backing array are read, and an empty source
      // leaves this list unchanged.
      int count = other.size;
      if (count == 0) {
         return;
      }

      int newSize = this.size + count;
      if (this.elements.length < newSize) {
         this.grow(newSize);
      }

      Object[] list = this.elements;
      int currentSize = this.size;
      if (index != currentSize) {
         System.arraycopy(list, index, list, index + count, currentSize - index);
      }

      System.arraycopy(other.elements, 0, list, index, count);
      this.size += count;
   }

   public final void addAllList(int index, List other) {
      if (other.isEmpty()) {
         return;
      }

      int count = other.size();
      int newSize = this.size + count;
      if (this.elements.length < newSize) {
         this.grow(newSize);
      }

      Object[] list = this.elements;
      int currentSize = this.size;
      if (index != currentSize) {
         System.arraycopy(list, index, list, index + count, currentSize - index);
      }

      // Elements are read with get(i), which suits random-access lists.
      int otherSize = ((Collection) other).size();
      for (int i = 0; i < otherSize; i++) {
         list[index + i] = other.get(i);
      }

      this.size += count;
   }

   /**
    * Returns false and changes nothing for an empty collection; otherwise returns true.
    */
   public final boolean addAllCollection(int index, Collection collection) {
      boolean empty = collection.isEmpty();
      int position = 0;
      if (empty) {
         return false;
      }

      int count = collection.size();
      int newSize = this.size + count;
      if (this.elements.length < newSize) {
         this.grow(newSize);
      }

      Object[] list = this.elements;
      int currentSize = this.size;
      if (index != currentSize) {
         System.arraycopy(list, index, list, index + count, currentSize - index);
      }

      for (Object element : collection) {
         int next = position + 1;
         // A negative position means the int counter overflowed, which is reported through
         // CollectionsKt.throwIndexOverflow.
         if (position < 0) {
            CollectionsKt.throwIndexOverflow();
            throw null;
         }

         list[position + index] = element;
         position = next;
      }

      // size grows by the count taken before iteration, so the collection must not change size
      // while it is copied.
      this.size += count;
      return true;
   }

   public final List asList() {
      ListView current = this.view;
      if (current == null) {
         current = new ListView(this);
         this.view = current;
      }

      return current;
   }

   public final void clear() {
      Object[] list = this.elements;
      int count = this.size;
      // Nulling the used slots drops the references while keeping the capacity.
      for (int i = 0; i < count; i++) {
         list[i] = null;
      }

      this.size = 0;
   }

   public final boolean contains(Object target) {
      for(int i = 0; (i < this.size ? 1 : 0) != 0; ++i) {
         if (EqualityUtil.equal(this.elements[i], target)) {
            return true;
         }
      }
      return false;
   }

   public final int indexOf(Object target) {
      Object[] list = this.elements;
      int count = this.size;

      for(int i = 0; i < count; ++i) {
         if (EqualityUtil.equal(target, list[i])) {
            return i;
         }
      }

      // -1 means no element matched.
      return -1;
   }

   public final boolean remove(Object element) {
      // Only the first matching element is removed.
      int index = this.indexOf(element);
      boolean removed;
      if (index >= 0) {
         this.removeAt(index);
         removed = true;
      } else {
         removed = false;
      }

      return removed;
   }

   public final Object removeAt(int index) {
      Object[] list = this.elements;
      Object removed = list[index];
      int currentSize = this.size;
      // Removing the last element needs no shift.
      if (index != currentSize - 1) {
         int next = index + 1;
         System.arraycopy(list, next, list, index, currentSize - next);
      }

      // The vacated last slot is nulled so the array keeps no stale reference.
      list[--this.size] = null;
      return removed;
   }

   public final void removeRange(int start, int end) {
      // end is exclusive, and an empty or inverted range does nothing.
      if (end > start) {
         int currentSize = this.size;
         if (end < currentSize) {
            Object[] list = this.elements;
            System.arraycopy(list, end, list, start, currentSize - end);
         }

         int oldSize = this.size;
         // Example: with size 6 and range 1..3, slots 3..5 are copied down to 1..3, size becomes
         // 4, and slots 4 and 5 are nulled.
         int newSize = oldSize - (end - start);
         int last = oldSize - 1;
         if (newSize <= last) {
            int i = newSize;
            while (true) {
               this.elements[i] = null;
               if (i == last) {
                  break;
               }
               i++;
            }
         }

         this.size = newSize;
      }
   }

   // Grows to the requested capacity or to twice the current length, whichever is larger.
   public final void grow(int capacity) {
      Object[] list = this.elements;
      int length = list.length;
      // Example: length 4 and capacity 5 give 8 slots; a zero-length array grows to exactly the
      // requested capacity.
      Object[] grown = new Object[Math.max(capacity, length * 2)];
      System.arraycopy(list, 0, grown, 0, length);
      this.elements = grown;
   }
}
