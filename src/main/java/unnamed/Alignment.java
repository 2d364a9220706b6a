/*
 * Two alignment choices, anchored or fixed, declared as constants that carry no data.
 */
package unnamed;

public enum Alignment {
   ALIGN_ANCHOR,
   ALIGN_FIXED;

   private Alignment() {
   }
}
