/*
 * Holds a supplier of elements and a Mapper that transforms them, and hands out a fresh
 * MappedIterator over them for each iteration.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import java.util.Iterator;

public final class MappedIterable implements ChildSequence {

   public final Function0 source;
   public final Mapper transform;


   public MappedIterable(Function0 source, Mapper transform) {
      // Rejects a null transform at construction instead of on first use.
      transform.getClass();
      this.source = source;
      this.transform = transform;
   }

   @Override
   public final Iterator iterator() {
      // Each call creates a new iterator, so the sequence can be walked more than once.
      return new MappedIterator(this);
   }
}
