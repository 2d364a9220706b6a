/*
 * Serves as a lookup key for a font request, built from family, query and style. equals and
 * hashCode use the same three fields, so equal keys hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FontRequestKey extends BaseKey {
   public final FontFamily family;
   public final String query;
   public final FontStyle style;

   /**
    * family and style must be non-null, since hashCode and equals dereference them; query may be
    * null.
    */
   public FontRequestKey(FontFamily family, String query, FontStyle style) {
      this.family = family;
      this.query = query;
      this.style = style;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         boolean result;
         if(other instanceof FontRequestKey) {
            FontRequestKey key = (FontRequestKey)other;
            // query may be null on either side, and style is compared by identity rather than
            // equals.
            if(this.family.equals(key.family) && Intrinsics.areEqual(this.query, key.query) && this.style == key.style) {
               return true;
            }

            result = false;
         } else {
            result = false;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      // A null query hashes to 0, matching equals. For example, family 2, query 5 and style 7 give
      // (2*31+5)*31+7 = 2084.
      int familyHash = this.family.hashCode();
      String query = this.query;
      int queryHash;
      if(query != null) {
         queryHash = query.hashCode();
      } else {
         queryHash = 0;
      }

      return (familyHash * 31 + queryHash) * 31 + this.style.hashCode();
   }
}
