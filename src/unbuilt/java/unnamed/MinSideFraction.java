package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class MinSideFraction implements ShapeSize {
   public final float percentage;

   public MinSideFraction(float percentage) {
      this.percentage = percentage;
   }

   /**
    * A 200 by 100 rect at 0.25 gives 25.
    */
   @Override
   public final float computeSize(RectF rect) {
      return Math.min(rect.width(), rect.height()) * this.percentage;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof MinSideFraction)) {
         return false;
      } else {
         MinSideFraction other = (MinSideFraction) o;
         return this.percentage == other.percentage;
      }
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(new Object[]{this.percentage});
   }

   /**
    * The percentage is truncated: 0.125 prints as "12%".
    */
   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      return builder.append((int) (this.percentage * 100.0F)).append("%").toString();
   }
}
