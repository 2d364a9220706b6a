/*
 * Supplies a default entitlement verification mode, always INFORMATIONAL; the marker constructor
 * only calls the private one.
 */
package unnamed;

public final class DefaultLevelHolder {
   private DefaultLevelHolder() {
   }

   public DefaultLevelHolder(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
   }

   public final com.revenuecat.purchases.EntitlementVerificationMode getDefault() {
      return com.revenuecat.purchases.EntitlementVerificationMode.INFORMATIONAL;
   }
}
