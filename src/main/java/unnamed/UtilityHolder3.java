/*
 * Holds no state; its public constructor takes a marker and delegates to the private one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UtilityHolder3 {
   private UtilityHolder3() {
   }

   public UtilityHolder3(DefaultConstructorMarker marker) {
      this();
   }
}
