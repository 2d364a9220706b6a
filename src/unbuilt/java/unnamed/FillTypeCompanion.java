/*
 * Returns two int codes: one read from FillTypeHolder.EvenOdd, the other fixed at 0.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FillTypeCompanion {
   private FillTypeCompanion() {
   }

   /**
    * Ignores the marker argument and delegates to the private constructor, so both constructors
    * build the same empty object.
    */
   public FillTypeCompanion(DefaultConstructorMarker marker) {
      this();
   }

   public final int getEvenOdd_Rg_k1Os() {
      return FillTypeHolder.EvenOdd;
   }

   /**
    * Always returns 0. Reading Companion does not affect the result.
    */
   public final int getNonZero_Rg_k1Os() {
      FillTypeCompanion companion = FillTypeHolder.Companion;
      return 0;
   }
}
