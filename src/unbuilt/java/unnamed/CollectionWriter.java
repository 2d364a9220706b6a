/*
 * Writes collection elements and multi-valued map entries to an ObjectVisitor under a name, with
 * kind selecting a special case: kind 0 collapses several elements into one bracketed string, and
 * kind 1 spreads key-to-set entries into one visit per value. Any other kind, and any method a
 * kind does not specialise, falls back to the ElementTypeToken behaviour.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class CollectionWriter extends ElementTypeToken {
   public final int kind;

   public CollectionWriter(String name, Class type, boolean firstFlag, boolean secondFlag, int kind) {
      super(name, type, firstFlag, secondFlag);
      this.kind = kind;
   }

   @Override
   public void writeElements(Iterator iterator, ObjectVisitor visitor) {
      switch(this.kind) {
      case 0:
         // An empty iterator writes nothing, and a single element is passed through unchanged
         // rather than wrapped in brackets.
         if (iterator.hasNext()) {
            Object first = iterator.next();
            if (!iterator.hasNext()) {
               visitor.accept(first, this.name);
            } else {
               // Elements are joined by commas with no spaces, using their string forms, so 1, 2,
               // 3 become the single value [1,2,3].
               StringBuilder builder = (new StringBuilder()).append('[').append(first);

               do {
                  builder = builder.append(',').append(iterator.next());
               } while(iterator.hasNext());

               String joined = builder.append(']').toString();
               visitor.accept(joined, this.name);
            }
         }
         return;
      default:
         super.writeElements(iterator, visitor);
      }
   }

   @Override
   public void writeEntries(Object values, ObjectVisitor visitor) {
      switch(this.kind) {
        case 1:
            EntryHolder holder = (EntryHolder)values;
            // A null holder writes nothing.
            if (holder != null) {
               EntryRange range = holder.map.range;
               range.getClass();

               // Each key is visited once per value, or once with null when it has no values.
               for(int index = 0; (index < range.end() - range.start() ? 1 : 0) != 0; ++index) {
                  if (index >= range.end() - range.start()) {
                     Logger3.fail();
                     return;
                  }

                  EntryArray items = range.items;
                  // The loop index is relative to the range, so it is offset by range.start() to
                  // address the shared data array.
                  int position = range.start() + index;
                  Map.Entry<String, Set<String>> entry = (Map.Entry)items.data[position];
                  // For an entry a mapped to {x, y}, this visits (x, a) and then (y, a), in the
                  // set's iteration order.
                  if (!((Set)entry.getValue()).isEmpty()) {
                     Iterator valueIterator = ((Set)entry.getValue()).iterator();

                     while(valueIterator.hasNext()) {
                        visitor.accept(valueIterator.next(), (String)entry.getKey());
                     }
                  } else {
                     visitor.accept((Object)null, (String)entry.getKey());
                  }
               }
            }
            break;
         default:
            super.writeEntries(values, visitor);
            break;
      }
   }
}
