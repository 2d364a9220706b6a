/*
 * Immutable pair of a Uri and a boolean flag whose equality covers both fields.
 */
package unnamed;

import android.net.Uri;

public final class UriWithFlag {
   public final Uri uri;
   public final boolean enabled;

   public UriWithFlag(boolean enabled, Uri uri) {
      this.uri = uri;
      this.enabled = enabled;
   }

   public final Uri getUri() {
      return this.uri;
   }

   public final boolean isEnabled() {
      return this.enabled;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         Class otherClass;
         if (other != null) {
            otherClass = other.getClass();
         } else {
            otherClass = null;
         }

         // Only an object of exactly this class can be equal; after that check, the uri and the
         // flag must both match.
         if (UriWithFlag.class.equals(otherClass)) {
            UriWithFlag that = (UriWithFlag)other;
            return this.uri.equals(that.uri) && this.enabled == that.enabled;
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Computes the uri hash times 31 plus the flag's hash, so instances that are equal under
      // equals also hash alike.
      return Boolean.hashCode(this.enabled) + this.uri.hashCode() * 31;
   }
}
