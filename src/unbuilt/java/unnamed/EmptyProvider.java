/*
 * Exposes one accessor returning EmptyValue.EMPTY; instances come only through the marker-taking
 * constructor.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EmptyProvider {
   private EmptyProvider() {
   }

   public EmptyProvider(DefaultConstructorMarker marker) {
      this();
   }

   public final EmptyValue getEmpty() {
      return EmptyValue.EMPTY;
   }
}
