/*
 * Value wrapper around one AppStats, serialized under the key "app". equals, hashCode and toString
 * all delegate to that single field, so two instances are equal exactly when their AppStats are
 * equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class QualitySignals {
   @SerializedKey("app")
   public final AppStats appStats;

   public QualitySignals(AppStats appStats) {
      this.appStats = appStats;
   }

   @Override
   public final String toString() {
      return "QualitySignals(appStats=" + this.appStats + ")";
   }

   @Override
   public final int hashCode() {
      return this.appStats.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof QualitySignals)) {
         return false;
      } else {
         QualitySignals that = (QualitySignals)other;
         if (!Intrinsics.areEqual(this.appStats, that.appStats)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
