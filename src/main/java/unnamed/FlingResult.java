/*
 * Immutable value pairing a distance coefficient with a velocity coefficient. Equality, hashing
 * and text output are all built from both floats.
 */
package unnamed;

public final class FlingResult {
   public final float distanceCoefficient;
   public final float velocityCoefficient;

   public FlingResult(float distanceCoefficient, float velocityCoefficient) {
      this.distanceCoefficient = distanceCoefficient;
      this.velocityCoefficient = velocityCoefficient;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof FlingResult)) {
         return false;
      } else {
         FlingResult that = (FlingResult)other;
         // Float.compare is used rather than ==, so NaN equals itself and 0.0f differs from -0.0f,
         // which keeps equals consistent with Float.hashCode.
         if(Float.compare(this.distanceCoefficient, that.distanceCoefficient) != 0) {
            return false;
         } else {
            return Float.compare(this.velocityCoefficient, that.velocityCoefficient) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the two float hashes as first*31+second, so swapping the two values usually
      // changes the hash.
      return Float.hashCode(this.distanceCoefficient) * 31 + Float.hashCode(this.velocityCoefficient);
   }

   @Override
   public final String toString() {
      return "FlingResult(distanceCoefficient=" + this.distanceCoefficient + ", velocityCoefficient=" + this.velocityCoefficient + ')';
   }
}
