/*
 * Clear-state exception for the unknown type.
 */
package unnamed;

public final class UnknownClearStateException extends ClearStateException {

   static {
      // The companion is created once, when the class is loaded; the result is not kept.
      new ClearStateExceptionCompanion(null);
   }

   public UnknownClearStateException(String message) {
      // Passes the platform's unknown-type constant name as the type string.
      super(message, "android.credentials.ClearCredentialStateException.TYPE_UNKNOWN");
   }
}
