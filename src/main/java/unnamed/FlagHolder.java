/*
 * Keeps a set of bit flags in one atomic integer so threads sharing a holder see the same flags;
 * these methods only test bits or add them, never clear them.
 */
package unnamed;

import androidx.compose.runtime.snapshots.StateObject;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class FlagHolder implements StateObject {
   public final AtomicInteger flags = new AtomicInteger(0);

   /**
    * True when any bit of mask is set, not necessarily all of them; a mask of 0 always gives
    * false.
    */
   public final boolean hasFlag(int mask) {
      int current = this.flags.get();
      int result = 0;
      boolean isSet;
      if ((current & mask) != 0) {
         isSet = true;
      } else {
         isSet = false;
      }

      if (isSet) {
         result = 1;
      }

      return result != 0;
   }

   /**
    * Lock-free loop that returns at once if any bit of mask is already set, and otherwise retries
    * compare-and-set until current | mask is stored. Example: flags 0b0100 and mask 0b0011 store
    * 0b0111.
    */
   public final void addFlag(int mask) {
      while (true) {
         AtomicInteger counter = this.flags;
         int current = counter.get();
         int updated = current | mask;
         int alreadySet = 0;
         boolean isSet;
         if ((current & mask) != 0) {
            isSet = true;
         } else {
            isSet = false;
         }

         if (isSet) {
            alreadySet = 1;
         }

         if (alreadySet != 0 || counter.compareAndSet(current, updated)) {
            return;
         }
      }
   }
}
