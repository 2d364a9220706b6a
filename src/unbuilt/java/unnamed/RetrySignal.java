/*
 * Signal that carries no value. Every RetrySignal equals every other, and all of them share a hash
 * taken from the class name.
 */
package unnamed;

public final class RetrySignal extends UiSignal {

   public boolean equals(Object other) {
      boolean result;
      matches: {
         if(this != other) {
            // This is an exact class match, so an instance of a subclass is never equal.
            if(other != null && other.getClass() == RetrySignal.class) {
               break matches;
            }

            result = false;
            return result;
         }

      }

      result = true;
      return result;
   }

   public int hashCode() {
      return RetrySignal.class.getName().hashCode();
   }

   public String toString() {
      return "Retry";
   }
}
