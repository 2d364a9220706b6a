/*
 * Holds only a private constructor, reachable through the public overload that takes a Marker.
 */
package unnamed;

public final class HiddenConstructorHolder {
   private HiddenConstructorHolder() {
   }

   public HiddenConstructorHolder(Marker $constructor_marker) {
      this();
   }
}
