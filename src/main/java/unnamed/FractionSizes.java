/*
 * Turns a fraction into a whole pixel size by scaling the container size and rounding to the
 * nearest integer. fractionOfContainer wraps a fraction in a FractionOfContainerSize holder.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import kotlin.math.MathKt;

public final class FractionSizes {

   /**
    * Shared single instance; the private constructor blocks any other instance.
    */
   static final FractionSizes $$INSTANCE = new FractionSizes();

   private FractionSizes() {}

   public static final int resolveFraction(float fraction, Density density, int available, int containerSize) {
      return fractionOfContainerLambda(fraction, density, available, containerSize);
   }

   private static final int fractionOfContainerLambda(float fraction, Density density, int available, int containerSize) {
      // Only fraction and containerSize affect the result, and density and available do not.
      // Example: 0.25 × 410 = 102.5, which rounds to 103.
      return MathKt.roundToInt(fraction * (float)containerSize);
   }

   public final InstanceHolder fractionOfContainer(float fraction) {
      return new FractionOfContainerSize(fraction);
   }
}
