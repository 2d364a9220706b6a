/*
 * Returns the shared Unset.VALUE; the marker constructor delegates to the private one.
 */
package unnamed;

public final class UnsetValueHolder {
   private UnsetValueHolder() {
   }

   public UnsetValueHolder(DefaultArgument marker) {
      this();
   }

   public final Object getUnset() {
      return Unset.VALUE;
   }
}
