/*
 * Read-only forward iterator over the entries packed into a BackingStore's int array. It moves
 * from entry to entry by jumps read from the array rather than by fixed steps. It snapshots the
 * store's modCount when constructed, and next() checks that snapshot before returning each
 * CollectionEntry view. remove() always throws.
 */
package unnamed;

import java.util.Iterator;

public final class CollectionIterator implements Iterator, KotlinMarker {
   public final BackingStore backing;
   public final int end;
   public int cursor;
   public final int expectedModCount;

   public CollectionIterator(BackingStore backing, int start, int end) {
      this.backing = backing;
      this.end = end;
      this.cursor = start;
      // This snapshot is checked in next() and also handed to each CollectionEntry, so any later
      // change to modCount makes the next read call ModificationGuard.fail().
      this.expectedModCount = backing.modCount;
      if (backing.checksEnabled) {
         ModificationGuard.fail();
      }

   }

   @Override
   public final boolean hasNext() {
      // The cursor advances by variable jumps, so iteration stops once a jump lands at or past
      // end, not only when it lands exactly on it.
      return this.cursor < this.end;
   }

   @Override
   public final Object next() {
      BackingStore store = this.backing;
      if (store.modCount != this.expectedModCount) {
         ModificationGuard.fail();
      }

      // Example: with cursor 2 and data[13] equal to 4, the entry for index 2 is returned and the
      // cursor becomes 6.
      int current = this.cursor;
      // Each entry spans 5 ints; slot 3 holds the distance to the next entry
      this.cursor = store.data[current * 5 + 3] + current;
      return new CollectionEntry(store, current, this.expectedModCount);
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
