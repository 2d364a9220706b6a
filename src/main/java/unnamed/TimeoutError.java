/*
 * A NamedItem fixed to the credentials timeout-error type string.
 */
package unnamed;

public final class TimeoutError extends NamedItem {
   static {
      new EmptyUtils(null);
   }

   public TimeoutError() {
      super("androidx.credentials.TYPE_TIMEOUT_ERROR");
   }
}
