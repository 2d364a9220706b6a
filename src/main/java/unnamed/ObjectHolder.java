/*
 * Holder with no state; both constructors create an empty instance.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ObjectHolder {
   private ObjectHolder() {
   }

   public ObjectHolder(DefaultConstructorMarker marker) {
      this();
   }
}
