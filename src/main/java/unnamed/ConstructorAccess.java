/*
 * Empty final class whose only public constructor takes a Kotlin default-constructor marker,
 * ignores it and delegates to the private one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConstructorAccess {
   private ConstructorAccess() {
   }

   public ConstructorAccess(DefaultConstructorMarker marker) {
      this();
   }
}
