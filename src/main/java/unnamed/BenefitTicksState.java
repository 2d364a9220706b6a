/*
 * Immutable state holding whether a discount shows, a list of benefits and an icon value, plus
 * twelve fixed tick delays that every instance sets to the same numbers in its constructor. Only
 * the three constructor arguments take part in equality, hashing and the text form, so two states
 * with equal arguments are interchangeable.
 */
package unnamed;

import java.util.List;

public final class BenefitTicksState {
   public final boolean showDiscount;
   public final List benefitsList;
   public final int freeIcon;
   public final long tickA1Delay;
   public final long tickA2Delay;
   public final long tickA3Delay;
   /**
    * From tickA3Delay on, the A-side values rise in steps of 90: 460, 550, 640, 730.
    */
   public final long tickX;
   public final long tickY;
   public final long tickZ;
   /**
    * The B-side delays likewise step by 90 from 315 up to 765, each sitting 45 after its A-side
    * counterpart from 370 onward.
    */
   public final long tickB2Delay;
   public final long tickB3Delay;
   public final long tickB4Delay;
   public final long tickB5Delay;
   public final long tickB6Delay;
   public final long tickB7Delay;

   public BenefitTicksState(int freeIcon, List benefitsList, boolean showDiscount) {
      this.showDiscount = showDiscount;
      this.benefitsList = benefitsList;
      this.freeIcon = freeIcon;
      this.tickA1Delay = 140L;
      this.tickA2Delay = 370L;
      this.tickA3Delay = 460L;
      this.tickX = 550L;
      this.tickY = 640L;
      this.tickZ = 730L;
      this.tickB2Delay = 315L;
      this.tickB3Delay = 405L;
      this.tickB4Delay = 495L;
      this.tickB5Delay = 585L;
      this.tickB6Delay = 675L;
      this.tickB7Delay = 765L;
   }

   @Override
   public final boolean equals(Object other) {
      if(BenefitTicksState.this == other) {
         return true;
      } else if(!(other instanceof BenefitTicksState)) {
         return false;
      } else {
         BenefitTicksState state = (BenefitTicksState)other;
         if(BenefitTicksState.this.showDiscount != state.showDiscount) {
            return false;
         } else if(!kotlin.jvm.internal.Intrinsics.areEqual(BenefitTicksState.this.benefitsList, state.benefitsList)) {
            return false;
         } else {
            return BenefitTicksState.this.freeIcon == state.freeIcon;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The usual 31-multiplier chain, e.g. showDiscount true gives 1231 * 31 = 38161, then the
      // list hash is added and multiplied by 31 again, then freeIcon is added.
      int result = Boolean.hashCode(BenefitTicksState.this.showDiscount) * 31;
      int combined = (result + BenefitTicksState.this.benefitsList.hashCode()) * 31;
      return Integer.hashCode(BenefitTicksState.this.freeIcon) + combined;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("BenefitTicksState(showDiscount=").append(BenefitTicksState.this.showDiscount).append(", benefitsList=")
            .append(BenefitTicksState.this.benefitsList).append(", freeIcon=");
      return builder.append(BenefitTicksState.this.freeIcon).append(")").toString();
   }
}
